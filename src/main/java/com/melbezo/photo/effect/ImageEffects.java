package com.melbezo.photo.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;
import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;

/**
 * The ten colour effects of the strip. Each returns a new bitmap of the input's size and leaves
 * the input untouched.
 */
public class ImageEffects {

	/** Grey level (0.3 R + 0.59 G + 0.11 B), then each channel raised by depth times its weight. */
	public static Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
		return map(src, c -> {
			double grey = grey(c);
			return Color.argb(Color.alpha(c), clamp(grey + depth * red), clamp(grey + depth * green),
					clamp(grey + depth * blue));
		});
	}

	/** Turns about one pixel in ten, picked at random, white. */
	public static Bitmap applySnowFallingEffect(Bitmap src) {
		Random random = new Random();
		return map(src, c -> random.nextInt(10) == 0 ? Color.WHITE : c);
	}

	/** Halves each colour channel. */
	public static Bitmap applyDarkFilter(Bitmap src) {
		return map(src, c -> Color.argb(Color.alpha(c), Color.red(c) / 2, Color.green(c) / 2, Color.blue(c) / 2));
	}

	/** Turns each pixel's hue by degree degrees. */
	public static Bitmap applyTintEffect(Bitmap src, int degree) {
		return mapHsv(src, hsv -> hsv[0] = (hsv[0] + degree) % 360);
	}

	/** Multiplies the saturation by level, up to 1. */
	public static Bitmap applySaturationFilter(Bitmap src, int level) {
		return mapHsv(src, hsv -> hsv[1] = Math.min(hsv[1] * level, 1f));
	}

	/** Multiplies the hue by level, wrapped into 0..360. */
	public static Bitmap applyHueFilterEffect(Bitmap src, int level) {
		return mapHsv(src, hsv -> hsv[0] = (hsv[0] * level) % 360);
	}

	/** 3x3 smoothing: weight 1 around and value at the centre, divided by 8 + value. */
	public static Bitmap applySmoothEffect(Bitmap src, double value) {
		return convolve(src, value, 1, 8 + value);
	}

	/** 3x3 sharpening: -1 around and 9 at the centre, so a flat area stays as it is. */
	public static Bitmap doMeanRemoval(Bitmap src) {
		return convolve(src, 9, -1, 1);
	}

	/** A grey pencil sketch: white where the brightness is flat, darker the more it changes. */
	public static Bitmap Sketch(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = pixels(src);
		int[] grey = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			grey[i] = (int) grey(pixels[i]);
		}
		int[] out = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = y * width + x;
				int right = x + 1 < width ? grey[i + 1] : grey[i];
				int below = y + 1 < height ? grey[i + width] : grey[i];
				int level = clamp(255 - Math.abs(grey[i] - right) - Math.abs(grey[i] - below));
				out[i] = Color.argb(Color.alpha(pixels[i]), level, level, level);
			}
		}
		return bitmap(src, out);
	}

	/** Flat bold colours: each channel to 0 below 128, else to 255. */
	public static Bitmap popArt(Context context, Bitmap src) {
		return map(src, c -> Color.argb(Color.alpha(c), Color.red(c) < 128 ? 0 : 255,
				Color.green(c) < 128 ? 0 : 255, Color.blue(c) < 128 ? 0 : 255));
	}

	/** Applies a 3x3 kernel with centre weight and around weight, divided by factor, to each
	 * colour channel; the border pixels are kept. */
	private static Bitmap convolve(Bitmap src, double centre, double around, double factor) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = pixels(src);
		int[] out = pixels.clone();
		for (int y = 1; y < height - 1; y++) {
			for (int x = 1; x < width - 1; x++) {
				double r = 0, g = 0, b = 0;
				for (int dy = -1; dy <= 1; dy++) {
					for (int dx = -1; dx <= 1; dx++) {
						int c = pixels[(y + dy) * width + x + dx];
						double weight = dx == 0 && dy == 0 ? centre : around;
						r += weight * Color.red(c);
						g += weight * Color.green(c);
						b += weight * Color.blue(c);
					}
				}
				int i = y * width + x;
				out[i] = Color.argb(Color.alpha(pixels[i]), clamp(r / factor), clamp(g / factor), clamp(b / factor));
			}
		}
		return bitmap(src, out);
	}

	private static Bitmap mapHsv(Bitmap src, Consumer<float[]> change) {
		float[] hsv = new float[3];
		return map(src, c -> {
			Color.colorToHSV(c, hsv);
			change.accept(hsv);
			return Color.HSVToColor(Color.alpha(c), hsv);
		});
	}

	private static Bitmap map(Bitmap src, IntUnaryOperator change) {
		int[] pixels = pixels(src);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = change.applyAsInt(pixels[i]);
		}
		return bitmap(src, pixels);
	}

	private static int[] pixels(Bitmap src) {
		int[] pixels = new int[src.getWidth() * src.getHeight()];
		src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return pixels;
	}

	private static Bitmap bitmap(Bitmap src, int[] pixels) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return out;
	}

	private static double grey(int c) {
		return 0.3 * Color.red(c) + 0.59 * Color.green(c) + 0.11 * Color.blue(c);
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, value));
	}
}
