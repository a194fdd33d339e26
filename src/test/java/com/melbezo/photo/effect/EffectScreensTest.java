/*
 * Opens each of the three effect screens directly over a 60x40 picture placed in Constants before
 * each test. It then checks the effect strip, the ten effects, saving to the PhotoEffect folder on
 * external storage and each screen's own layout. The shown helper reads the bitmap behind the
 * result view. The save helper clears the folder, presses save and decodes the single PNG it
 * expects, so a test can compare what is shown with what was written.
 */
package com.melbezo.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.melbezo.photo.effect.constants.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Each effect screen alone, on a 60x40 picture of four muted quarters, so that every effect
 * changes it. */
@RunWith(RobolectricTestRunner.class)
public class EffectScreensTest {

	private static final Class<?>[] SCREENS = {WaterReflectionActivity.class, MirrorImageActivity.class,
			ThirdMixReflectionActivity.class};
	/**
	 * Channels of 0xC0 (192) and 0x40 (64) sit away from 0, 128 and 255, so thresholds and clamps
	 * move them; pop art, for one, turns 192 into 255 and 64 into 0.
	 */
	private static final int RED = 0xFFC04040, BLUE = 0xFF4040C0, GREEN = 0xFF40C040, YELLOW = 0xFFC0C040;

	@Before
	public void picture() {
		Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 60; x++) {
				picture.setPixel(x, y, y < 20 ? (x < 30 ? RED : BLUE) : (x < 30 ? GREEN : YELLOW));
			}
		}
		// The screens take the picture from this static field, which is why open builds them with
		// no intent.
		Constants.setBitmap(picture);
	}

	private static Activity open(Class<?> screen) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	private static Bitmap shown(Activity screen) {
		return ((BitmapDrawable) screen.findViewById(R.id.cameraResult).getBackground()).getBitmap();
	}

	private static Bitmap save(Activity screen) {
		File dir = new File(Environment.getExternalStorageDirectory(), "PhotoEffect");
		// Old files are deleted first so that the single file found afterwards can only be the one
		// this click wrote.
		File[] before = dir.listFiles();
		if (before != null) {
			for (File old : before) {
				old.delete();
			}
		}
		screen.findViewById(R.id.imgSave).performClick();
		assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
		File[] saved = dir.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		// PNG is lossless, so the decoded file can be compared pixel for pixel with the shown
		// picture.
		return BitmapFactory.decodeFile(saved[0].getPath());
	}

	@Test
	public void stripTogglesAndEachItemReplacesTheShownPictureWhichSaveWrites() {
		for (Class<?> screenClass : SCREENS) {
			Activity screen = open(screenClass);
			Bitmap base = shown(screen);
			View strip = screen.findViewById(R.id.horizontalListLayout);
			AdapterView<?> list = screen.findViewById(R.id.horizontaleffectsListView);
			View effects = screen.findViewById(R.id.imgEffect);
			// The effects button toggles: the first click shows the strip and its list, and the
			// second hides the strip while taking the list out of the layout.
			effects.performClick();
			assertEquals(View.VISIBLE, strip.getVisibility());
			assertEquals(View.VISIBLE, list.getVisibility());
			assertEquals(10, list.getAdapter().getCount());
			// The last of the ten items must be able to build its view.
			assertTrue(list.getAdapter().getView(9, null, list) != null);
			effects.performClick();
			assertEquals(View.INVISIBLE, strip.getVisibility());
			assertEquals(View.GONE, list.getVisibility());

			for (int position = 0; position < 10; position++) {
				// Item clicks must work while the strip is hidden and with no view passed; the
				// position also serves as the row id.
				list.performItemClick(null, position, position);
				Bitmap effect = shown(screen);
				assertEquals(base.getWidth(), effect.getWidth());
				assertEquals(base.getHeight(), effect.getHeight());
				// Every item must change the picture yet keep its size, and the message names the
				// screen and item that failed.
				assertFalse(screenClass.getSimpleName() + " item " + position, effect.sameAs(base));
			}
			// The effects start again from the base picture rather than stacking.
			list.performItemClick(null, 2, 2);
			// After nine other effects, position 2 must still equal the dark filter applied once
			// to the untouched base.
			assertTrue(shown(screen).sameAs(ImageEffects.applyDarkFilter(base)));
			assertTrue(save(screen).sameAs(shown(screen)));
		}
	}

	@Test
	public void saveShowsTheErrorWhereTheFolderCannotBeMade() throws Exception {
		// A plain file named PhotoEffect takes the folder's place, so the folder cannot be made
		// and writing the picture fails.
		File blocker = new File(Environment.getExternalStorageDirectory(), "PhotoEffect");
		blocker.getParentFile().mkdirs();
		assertTrue(blocker.createNewFile());
		for (Class<?> screenClass : SCREENS) {
			Activity screen = open(screenClass);
			screen.findViewById(R.id.imgSave).performClick();
			// The exception's text must reach the toast, and the screen must stay open.
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"));
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void savesInTheSameSecondKeepEachFile() {
		File dir = new File(Environment.getExternalStorageDirectory(), "PhotoEffect");
		for (Class<?> screenClass : SCREENS) {
			Activity screen = open(screenClass);
			screen.findViewById(R.id.imgSave).performClick();
			screen.findViewById(R.id.imgSave).performClick();
		}
		// Two saves per screen on three screens give six files, so no save overwrote another even
		// when both fell within the same second.
		assertEquals(6, dir.listFiles().length);
	}

	@Test
	public void waterReflectionFlipsTheMiddleHalfUnderARipple() {
		Bitmap shown = shown(open(WaterReflectionActivity.class));
		// The original 40 rows stay unchanged at the top.
		assertEquals(RED, shown.getPixel(5, 5));
		assertEquals(YELLOW, shown.getPixel(55, 35));
		// Row 40 mirrors source row 29 (green), row 59 mirrors row 10 (red), tinted by the ripple.
		int below = shown.getPixel(5, 42);
		// The reflected colour must differ from plain green yet keep green as its strongest
		// channel.
		assertNotEquals(GREEN, below);
		assertTrue(Color.green(below) > Color.red(below) && Color.green(below) > Color.blue(below));
		int bottom = shown.getPixel(5, 57);
		assertNotEquals(RED, bottom);
		assertTrue(Color.red(bottom) > Color.green(bottom) && Color.red(bottom) > Color.blue(bottom));
	}

	@Test
	public void mirrorButtonsShowTheirLayoutAndSaveWritesIt() {
		Activity screen = open(MirrorImageActivity.class);
		int[] buttons = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4};
		// Width, height, then the colours at (5, 5), (width - 5, 5) and (5, height - 5).
		int[][] expected = {
				{120, 40, BLUE, BLUE, YELLOW},
				{120, 40, BLUE, YELLOW, YELLOW},
				{60, 80, RED, BLUE, RED},
				{60, 80, YELLOW, GREEN, GREEN}};
		for (int i = 0; i < 4; i++) {
			// The buttons are pressed in turn on one screen, so each layout is checked right after
			// the one before it was shown.
			screen.findViewById(buttons[i]).performClick();
			Bitmap shown = shown(screen);
			int width = shown.getWidth();
			int height = shown.getHeight();
			int[] actual = {width, height, shown.getPixel(5, 5), shown.getPixel(width - 5, 5), shown.getPixel(5, height - 5)};
			// Comparing the rows as strings puts the whole expected and actual row into a failure
			// message.
			assertEquals("img_" + (i + 1), Arrays.toString(expected[i]), Arrays.toString(actual));
		}
		// img_4 was the last button pressed, so pressing img_3 again shows that save writes
		// whichever layout is on screen, 60x80 here.
		screen.findViewById(R.id.img_3).performClick();
		Bitmap saved = save(screen);
		assertEquals(60, saved.getWidth());
		assertEquals(80, saved.getHeight());
	}
}
