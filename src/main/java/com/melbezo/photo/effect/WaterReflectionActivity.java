/*
 * Shows a picture with a mirrored water reflection below it, lets the user apply one of ten
 * effects to that result, and saves the displayed picture as a PNG. onCreate first picks a random
 * ripple overlay into bitmap1, then passes the bitmap from Constants to applyReflection, which
 * needs bitmap1 already set. The reflected image is kept in bitmap2 as the fixed base for every
 * effect, while bitmapSave follows whatever is currently displayed, so the save button writes
 * exactly that. One button toggles the effect strip, and a banner ad is loaded into the adlayout
 * container.
 */
package com.melbezo.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melbezo.photo.effect.adapters.EffectAdapter;
import com.melbezo.photo.effect.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;

public class WaterReflectionActivity extends Activity implements
		View.OnClickListener {

	public static final double FULL_CIRCLE_DEGREE = 360.0;
	public static final double HALF_CIRCLE_DEGREE = 180.0;
	public static final double PI = 3.14159;
	public static final double RANGE = 256.0;

	private ImageView cameraResult, imageEffectBtn, saveBtn;
	/**
	 * Ripple overlay chosen by randomWaterRipple; applyReflection replaces it with its resized
	 * copy.
	 */
	private Bitmap bitmap1;
	/**
	 * Reflected image built in onCreate; every effect reads this one, so picking a second effect
	 * replaces the first instead of stacking on it.
	 */
	private Bitmap bitmap2;
	/**
	 * Bitmap last put on screen; saveToDir writes this one.
	 */
	private Bitmap bitmapSave;
	/**
	 * Thumbnails for the effect strip; list position n here matches case n in the item click
	 * switch, so the two orders must stay in step.
	 */
	private Integer[] effectsArray = { R.drawable.e1, R.drawable.e2,
			R.drawable.e3, R.drawable.e4, R.drawable.e5, R.drawable.e6,
			R.drawable.e7, R.drawable.e8, R.drawable.e9, R.drawable.e10 };
	private HorizontalListView horizontalEffectsListView;
	private RelativeLayout horizontalListLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_water_reflection);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adlayout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		cameraResult = (ImageView) findViewById(R.id.cameraResult);

		imageEffectBtn = (ImageView) findViewById(R.id.imgEffect);
		saveBtn = (ImageView) findViewById(R.id.imgSave);

		imageEffectBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);

		horizontalListLayout = (RelativeLayout) findViewById(R.id.horizontalListLayout);
		horizontalEffectsListView = (HorizontalListView) findViewById(R.id.horizontaleffectsListView);

		final EffectAdapter effectAdapter = new EffectAdapter(this,
				R.layout.effect_adapter, effectsArray);
		horizontalEffectsListView.setAdapter(effectAdapter);
		
		// Must run before applyReflection, which resizes and draws bitmap1; without it bitmap1
		// would still be null there.
		randomWaterRipple();
		bitmap2 = Constants.getBitmap();
		bitmap2 = applyReflection(bitmap2);
		Drawable d = new BitmapDrawable(bitmap2);
		cameraResult.setBackgroundDrawable(d);
		bitmapSave = bitmap2;
		horizontalEffectsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Positions outside 0 to 9 match no case and leave the display unchanged.
						switch (position) {

						case 0:
							Bitmap temp1 = ImageEffects.applySepiaToningEffect(
									bitmap2, 50, 2.2, 0, 2.2);
							Drawable d1 = new BitmapDrawable(temp1);
							cameraResult.setBackgroundDrawable(d1);
							bitmapSave = temp1;
							break;

						case 1:
							Bitmap temp = ImageEffects.applySnowFallingEffect(bitmap2);
							Drawable d = new BitmapDrawable(temp);
							cameraResult.setBackgroundDrawable(d);
							bitmapSave = temp;
							break;

						case 2:
							Bitmap temp2 = ImageEffects.applyDarkFilter(bitmap2);
							Drawable d2 = new BitmapDrawable(temp2);
							cameraResult.setBackgroundDrawable(d2);
							bitmapSave = temp2;
							break;

						case 3:
							Bitmap temp3 = ImageEffects.applyTintEffect(bitmap2, 80);
							Drawable d3 = new BitmapDrawable(temp3);
							cameraResult.setBackgroundDrawable(d3);
							bitmapSave = temp3;
							break;

						case 4:
							Bitmap temp4 = ImageEffects
									.applySaturationFilter(bitmap2, 2);
							Drawable d4 = new BitmapDrawable(temp4);
							cameraResult.setBackgroundDrawable(d4);
							bitmapSave = temp4;
							break;

						case 5:
							Bitmap temp5 = ImageEffects.applyHueFilterEffect(bitmap2, 2);
							Drawable d5 = new BitmapDrawable(temp5);
							cameraResult.setBackgroundDrawable(d5);
							bitmapSave = temp5;
							break;

						case 6:
							Bitmap temp6 = ImageEffects.applySmoothEffect(bitmap2, 5);
							Drawable d6 = new BitmapDrawable(temp6);
							cameraResult.setBackgroundDrawable(d6);
							bitmapSave = temp6;
							break;
						case 7:
							Bitmap temp7 = ImageEffects.doMeanRemoval(bitmap2);
							Drawable d7 = new BitmapDrawable(temp7);
							cameraResult.setBackgroundDrawable(d7);
							bitmapSave = temp7;
							break;
						case 8:
							Bitmap temp8 = ImageEffects.Sketch(bitmap2);
							Drawable d8 = new BitmapDrawable(temp8);
							cameraResult.setBackgroundDrawable(d8);
							bitmapSave = temp8;
							break;
						case 9:
							Bitmap temp9 = ImageEffects.popArt(
									getApplicationContext(), bitmap2);
							Drawable d9 = new BitmapDrawable(temp9);
							cameraResult.setBackgroundDrawable(d9);
							bitmapSave = temp9;
							break;

						}

					}

				});

	}

	/**
	 * Builds an image 1.5 times as tall as the input: the original on top, then the middle half of
	 * its rows flipped upside down with the ripple overlay drawn over it. For a 400×800 picture,
	 * rows 200 to 599 are flipped into a 400×400 strip drawn from y = 800, giving a 400×1200
	 * result.
	 */
	public Bitmap applyReflection(Bitmap originalImage) {
		final int reflectionGap = 0;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		// Flip vertically to build the mirrored part
		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);

		// The source rectangle starts at height / 4 and is height / 2 tall, so it stays inside the
		// image; the -1 y scale flips it.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0,
				height / 4, width, height / 2, matrix, false);

		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height / 2)
				+ height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(originalImage, 0, 0, null);
		Paint defaultPaint = new Paint();
		canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);

		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		// Overlay the ripple texture on top of the reflection
		int refHeight = reflectionImage.getHeight();
		int refWidth = reflectionImage.getWidth();
		// Passes the strip's height and width so the overlay can be fitted to the strip; bitmap1
		// now holds the resized copy, so any later call starts from that.
		bitmap1 = ResizeImage.getResizedBitmap(bitmap1, refHeight, refWidth);
		canvas.drawBitmap(bitmap1, 0, height + reflectionGap, null);

		return bitmapWithReflection;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.imgEffect:

			// Only these two matching states toggle; if the layout and list disagree, for example
			// VISIBLE and GONE, neither branch runs and the click does nothing.
			if (horizontalListLayout.getVisibility() == View.INVISIBLE
					&& horizontalEffectsListView.getVisibility() == View.GONE) {

				horizontalListLayout.setVisibility(View.VISIBLE);
				horizontalEffectsListView.setVisibility(View.VISIBLE);

			}

			else if (horizontalListLayout.getVisibility() == View.VISIBLE
					&& horizontalEffectsListView.getVisibility() == View.VISIBLE) {

				horizontalListLayout.setVisibility(View.INVISIBLE);
				horizontalEffectsListView.setVisibility(View.GONE);

			}

			break;

		case R.id.imgSave:
			// bitmapSave is the plain reflection until an effect is picked, then the latest effect
			// result.
			saveToDir(bitmapSave);
			break;
		}
	}

	private void saveToDir(Bitmap bitmap) {
		try {
			// root and myDir name the same PhotoEffect folder; the result of mkdirs is ignored, so
			// a failure to create it shows up only when the stream is opened.
			String root = Environment.getExternalStorageDirectory().toString();

			File myDir = new File(Environment.getExternalStorageDirectory()
					+ "/PhotoEffect/");
			myDir.mkdirs();
			Calendar cal = Calendar.getInstance();
			// Calendar.HOUR is the 12-hour field (0 to 11), and the parts are not zero-padded, so
			// 3:07:09 gives "3-7-9". A save with the same hour, minute and second gets "_1", "_2" and
			// so on added, so the earlier file is kept.
			int second = cal.get(Calendar.SECOND);
			int hour = cal.get(Calendar.HOUR);
			int minute = cal.get(Calendar.MINUTE);
			String fileName = hour + "-" + minute + "-" + second;
			File file = new File(root, "/PhotoEffect/" + fileName + ".png");
			for (int n = 1; file.exists(); n++) {
				file = new File(root, "/PhotoEffect/" + fileName + "_" + n + ".png");
			}
			// The stream is closed in finally even if compress or flush throws; that exception
			// still reaches the outer catch, which shows it in a toast.
			OutputStream fOut = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}
			Toast.makeText(getApplicationContext(), "Successfully saved",
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}

	}
	
	
	public void randomWaterRipple(){
	    // pick one of the six ripple overlays at random (0 to 5)
	    final int min = 0;
	    final int max = 5;
	    Random random = new Random();
	    // (max - min) + 1 is 6 and the bound of nextInt is exclusive, so one of the six branches
	    // below always assigns bitmap1.
	    int randomNumber = random.nextInt((max - min) + 1) + min;
	    
	    
	    if( randomNumber == 0) {
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip1);

	    }else if( randomNumber == 1 ){
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip2);

	    }else if( randomNumber == 2 ){
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip3);

	    }else if( randomNumber == 3 ){
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip4);

	    }else if( randomNumber == 4 ){
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip5);

	    }else if( randomNumber == 5 ){
	        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rip6);

	    }
	    
	}

}
