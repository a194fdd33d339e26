/*
 * Drives the start screen through Robolectric from launch to the effect screens, clearing the
 * static picture in Constants before each test. Each test launches whatever activity the package's
 * launch intent names and answers the content pick that activity starts with a result. It then
 * checks one of two outcomes: the three effect screens that the thumbnails open, or that the start
 * screen closes itself when no usable picture comes back.
 */
package com.melbezo.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.melbezo.photo.effect.constants.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The start screen as the launcher starts it: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void noPictureYet() {
		// Constants keeps the picture in a static field that outlives a test. Without this reset,
		// a picture left by an earlier test would reach the next one and could make the final null
		// check fail.
		Constants.setBitmap(null);
	}

	@SuppressWarnings("unchecked")
	private Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is found by name at run time, so the cast to an Activity class cannot
		// be checked, hence the suppressed warning above.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so any pick request made
		// during those steps is already recorded when this returns.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	@Test
	public void pickedPictureOpensEachEffectScreen() throws Exception {
		Activity start = launch();
		ShadowActivity shadow = shadowOf(start);
		ViewGroup ads = start.findViewById(R.id.adlayout);
		assertTrue(ads.getChildAt(0) instanceof AdView);

		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A real 60x40 red PNG in a temporary folder serves as the picked picture, and its file
		// URI is returned with RESULT_OK as a picker would return it.
		File png = folder.newFile("picture.png");
		Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(png);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

		int[] thumbnails = {R.id.img_effect1, R.id.img_effect2, R.id.img_effect3};
		Class<?>[] screens = {WaterReflectionActivity.class, MirrorImageActivity.class, ThirdMixReflectionActivity.class};
		// Expected sizes for the 60x40 picture: 60x60 adds half the height, 120x40 doubles the
		// width and 120x80 doubles both.
		int[][] sizes = {{60, 60}, {120, 40}, {120, 80}};
		for (int i = 0; i < 3; i++) {
			start.findViewById(thumbnails[i]).performClick();
			// Each click must start exactly the matching screen, and that screen is then built
			// with the very intent the click produced.
			Intent next = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
			Bitmap shown = ((BitmapDrawable) screen.findViewById(R.id.cameraResult).getBackground()).getBitmap();
			assertEquals(sizes[i][0], shown.getWidth());
			assertEquals(sizes[i][1], shown.getHeight());
			System.out.println(screens[i].getSimpleName() + " shows " + shown.getWidth() + "x" + shown.getHeight());
		}
		// Opening the effect screens leaves the start screen open behind them.
		assertFalse(start.isFinishing());
	}

	@Test
	public void pickWithoutAPictureClosesStartScreen() throws Exception {
		Activity cancelled = launch();
		ShadowActivity shadow = shadowOf(cancelled);
		// A cancelled pick with no data must finish the start screen.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.isFinishing());

		Activity notAnImage = launch();
		shadow = shadowOf(notAnImage);
		File text = folder.newFile("notes.txt");
		// An empty .txt file gives a URI whose content does not decode as a picture, so the screen
		// must finish without storing one.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(text)));
		assertTrue(notAnImage.isFinishing());
		assertNull(Constants.getBitmap());
	}
}
