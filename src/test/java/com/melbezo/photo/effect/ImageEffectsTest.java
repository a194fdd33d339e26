/*
 * Checks each of the ten colour effects on tiny hand-made bitmaps whose results can be worked out
 * by hand. The of helper builds a bitmap row by row from a width and a list of colours. The hsv
 * helper reads a colour back as hue, saturation and value so the HSV-based effects can be checked.
 */
package com.melbezo.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageEffectsTest {

	private static Bitmap of(int width, int... colours) {
		// The height is the colour count divided by the width, so 9 colours at width 3 give a 3x3
		// bitmap.
		Bitmap bitmap = Bitmap.createBitmap(width, colours.length / width, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(colours, 0, width, 0, 0, width, colours.length / width);
		return bitmap;
	}

	private static float[] hsv(int colour) {
		float[] hsv = new float[3];
		Color.colorToHSV(colour, hsv);
		return hsv;
	}

	@Test
	public void eachEffectFollowsItsRule() {
		// Sepia: grey 0.3 R + 0.59 G + 0.11 B = 140.5, raised by 50 * 2.2 on red and blue, clamped.
		Bitmap source = of(2, Color.rgb(100, 150, 200), Color.rgb(250, 250, 250));
		Bitmap sepia = ImageEffects.applySepiaToningEffect(source, 50, 2.2, 0, 2.2);
		// Red and blue reach 140.5 + 110 = 250.5, truncated to 250, while green stays at 140.5,
		// truncated to 140. The second pixel's grey of 250 plus 110 clamps to 255.
		assertEquals(Color.rgb(250, 140, 250), sepia.getPixel(0, 0));
		assertEquals(Color.rgb(255, 250, 255), sepia.getPixel(1, 0));
		// The source bitmap must be unchanged.
		assertEquals(Color.rgb(100, 150, 200), source.getPixel(0, 0));

		int[] black = new int[400];
		Arrays.fill(black, Color.BLACK);
		Bitmap snow = ImageEffects.applySnowFallingEffect(of(20, black));
		int white = 0;
		for (int y = 0; y < 20; y++) {
			for (int x = 0; x < 20; x++) {
				int pixel = snow.getPixel(x, y);
				assertTrue(pixel == Color.BLACK || pixel == Color.WHITE);
				white += pixel == Color.WHITE ? 1 : 0;
			}
		}
		// Each pixel turns white with a chance of 1 in 10, about 40 of 400, so only the two
		// extremes are ruled out.
		assertTrue(white > 0 && white < 400);

		Bitmap dark = ImageEffects.applyDarkFilter(of(1, Color.argb(128, 200, 100, 50), Color.rgb(200, 100, 51)));
		assertEquals(128, Color.alpha(dark.getPixel(0, 0)));
		// Alpha is kept, and 51 / 2 rounds down to 25.
		assertEquals(Color.rgb(100, 50, 25), dark.getPixel(0, 1));

		float[] tint = hsv(ImageEffects.applyTintEffect(of(1, Color.rgb(255, 0, 0)), 80).getPixel(0, 0));
		// Red has hue 0, so turning it by 80 gives 80; the tolerance covers rounding through 8-bit
		// channels.
		assertEquals(80, tint[0], 1);
		assertEquals(1, tint[1], 0.01);
		assertEquals(1, tint[2], 0.01);

		Bitmap saturated = ImageEffects.applySaturationFilter(of(2, Color.HSVToColor(new float[] {200, 0.25f, 1}),
				Color.HSVToColor(new float[] {200, 0.75f, 1})), 2);
		assertEquals(0.5, hsv(saturated.getPixel(0, 0))[1], 0.01);
		// Saturation 0.25 doubles to 0.5, while 0.75 doubles to 1.5 and is capped at 1.
		assertEquals(1, hsv(saturated.getPixel(1, 0))[1], 0.01);

		Bitmap hue = ImageEffects.applyHueFilterEffect(of(2, Color.GREEN, Color.BLUE), 2);
		// Green's hue of 120 doubles to 240, which is blue; blue's 240 doubles to 480, which wraps
		// to 120, which is green.
		assertEquals(Color.BLUE, hue.getPixel(0, 0));
		assertEquals(Color.GREEN, hue.getPixel(1, 0));

		// Smooth: a black centre among white gives (8 * 255) / 13; the border stays white.
		int w = Color.WHITE, k = Color.BLACK;
		Bitmap smooth = ImageEffects.applySmoothEffect(of(3, w, w, w, w, k, w, w, w, w), 5);
		// 2040 / 13 is about 156.9, truncated to 156.
		assertEquals(Color.rgb(156, 156, 156), smooth.getPixel(1, 1));
		assertEquals(w, smooth.getPixel(0, 0));

		// Mean removal: 9 * 100 - 8 * 50 = 500 is clamped; a flat area and the border stay.
		int g = Color.rgb(50, 50, 50);
		Bitmap sharp = ImageEffects.doMeanRemoval(of(3, g, g, g, g, Color.rgb(100, 100, 100), g, g, g, g));
		assertEquals(Color.WHITE, sharp.getPixel(1, 1));
		assertEquals(g, sharp.getPixel(0, 0));
		// In a flat area, 9 * 50 - 8 * 50 = 50.
		assertEquals(g, ImageEffects.doMeanRemoval(of(3, g, g, g, g, g, g, g, g, g)).getPixel(1, 1));

		Bitmap sketch = ImageEffects.Sketch(of(3, k, w, w, k, w, w, k, w, w));
		// At (0, 1) the black pixel differs by 255 from its white right neighbour and by 0 from
		// the black pixel below, so 255 - 255 - 0 = 0. At (2, 1) the right edge compares with
		// itself and the white pixel below, giving 255.
		assertEquals(Color.BLACK, sketch.getPixel(0, 1));
		assertEquals(Color.WHITE, sketch.getPixel(2, 1));

		// The context is passed as null, which popArt does not read; 127 falls below the 128
		// threshold and 128 does not.
		Bitmap pop = ImageEffects.popArt(null, of(1, Color.rgb(127, 128, 255)));
		assertEquals(Color.rgb(0, 255, 255), pop.getPixel(0, 0));
	}
}
