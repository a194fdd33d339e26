/*
 * Start screen: when Constants holds no picture, it opens the system content picker for an image,
 * decodes the chosen stream into a Bitmap and stores it in Constants. A tap on one of three
 * thumbnails then opens the matching effect screen. The Bitmap in Constants is the only state
 * passed on, so it has to be set before an effect screen is opened, since those screens read it at
 * once.
 */
package com.melbezo.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melbezo.photo.effect.constants.Constants;

import java.io.InputStream;

public class ChooseActivity extends Activity implements View.OnClickListener {

	private ImageView chooseEffectOne;
	private ImageView chooseEffectTwo;
	private ImageView chooseEffectThree;

	public final int CaptureTag = 0x000;
	/**
	 * Request code sent with the picker intent; onActivityResult takes a result only when it comes
	 * back with this value.
	 */
	public final int PickTag = 0x001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choose);


		LinearLayout layout = (LinearLayout) findViewById(R.id.adlayout);

		final AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());


		chooseEffectOne = (ImageView) findViewById(R.id.img_effect1);
		chooseEffectTwo = (ImageView) findViewById(R.id.img_effect2);
		chooseEffectThree = (ImageView) findViewById(R.id.img_effect3);

		chooseEffectOne.setOnClickListener(this);
		chooseEffectTwo.setOnClickListener(this);
		chooseEffectThree.setOnClickListener(this);

		// The effect screens work on the picture in Constants, so one is asked for first.
		if (Constants.getBitmap() == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, PickTag);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap picture = null;
		// A cancelled pick, a null intent or any other request code all leave picture null and so
		// reach the finish branch below.
		if (requestCode == PickTag && resultCode == RESULT_OK && data != null) {
			// Try-with-resources closes the stream even when decoding throws; decodeStream returns
			// null for data it cannot decode, which is handled like a cancelled pick.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				picture = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Without a picture no effect can be shown, so the start screen closes.
		if (picture == null) {
			finish();
		} else {
			Constants.setBitmap(picture);
		}
	}

	@Override
	public void onClick(View v) {
		// No extras are put on these intents, because each effect screen reads the shared picture
		// from Constants itself.
		switch (v.getId()) {
		case R.id.img_effect1:

			Intent in1 = new Intent(ChooseActivity.this,
					WaterReflectionActivity.class);
			startActivity(in1);
			break;

		case R.id.img_effect2:

			Intent in2 = new Intent(ChooseActivity.this,
					MirrorImageActivity.class);
			startActivity(in2);
			break;

		case R.id.img_effect3:

			Intent in3 = new Intent(ChooseActivity.this,
					ThirdMixReflectionActivity.class);
			startActivity(in3);
			break;

		default:
			break;
		}
	}


}
