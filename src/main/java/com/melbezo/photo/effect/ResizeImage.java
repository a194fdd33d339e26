package com.melbezo.photo.effect;

import android.graphics.Bitmap;

public class ResizeImage {

	/**
	 * Scales the bitmap to exactly newWidth x newHeight. Note the order: height comes first.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}
}
