package com.melbezo.photo.effect.constants;

import android.graphics.Bitmap;

/**
 * Holds the one picture that the effect screens work on. The start screen hands it in.
 */
public class Constants {

	private static Bitmap bitmap;

	public static Bitmap getBitmap() {
		return bitmap;
	}

	public static void setBitmap(Bitmap bitmap) {
		Constants.bitmap = bitmap;
	}
}
