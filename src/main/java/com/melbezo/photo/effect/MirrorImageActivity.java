/*
 * Shows the picture from Constants mirrored in one of four layouts, lets the user lay one of ten
 * ImageEffects filters over it, and saves what is on screen as a PNG. Three bitmap fields carry
 * the state: bitmap1 is the untouched source, bitmap2 the current mirror layout, and bitmapSave
 * whatever is displayed. The mirror buttons rebuild bitmap2 from bitmap1, filters start from
 * bitmap2 so they replace each other rather than stack, and the save button writes bitmapSave.
 * onCreate shows the first layout, so there is always something to save.
 */
package com.melbezo.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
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

public class MirrorImageActivity extends Activity implements View.OnClickListener {

    private ImageView cameraResult;
    private ImageView saveBtn;
    private ImageView imageEffectBtn;
    private ImageView upImage;
    private ImageView downImage;
    private ImageView rightImage;
    private ImageView leftImage;
    /**
     * Source picture, read once in onCreate and never reassigned; every mirror layout is built
     * from it so mirrors never compound.
     */
    private Bitmap bitmap1;
    /**
     * Current mirror layout; filters read this, not bitmapSave, so picking a second filter
     * replaces the first instead of adding to it.
     */
    private Bitmap bitmap2;
    /**
     * The bitmap currently shown; the save button writes exactly this, whether it is a plain
     * mirror or a filtered one.
     */
    private Bitmap bitmapSave;
    private HorizontalListView horizontalEffectsListView;
    private RelativeLayout horizontalListLayout;
    /**
     * Ten thumbnails whose order matches positions 0 to 9 in the onItemClick switch; an added
     * entry needs its own case or tapping it does nothing.
     */
    private Integer[] effectsArray = {R.drawable.e1, R.drawable.e2, R.drawable.e3, R.drawable.e4, R.drawable.e5, R.drawable.e6, R.drawable.e7, R.drawable.e8, R.drawable.e9, R.drawable.e10};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mirror_image);

        LinearLayout layout = (LinearLayout) findViewById(R.id.adlayout);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());


        cameraResult = (ImageView) findViewById(R.id.cameraResult);
        upImage = (ImageView) findViewById(R.id.img_1);
        downImage = (ImageView) findViewById(R.id.img_2);
        rightImage = (ImageView) findViewById(R.id.img_3);
        leftImage = (ImageView) findViewById(R.id.img_4);
        saveBtn = (ImageView) findViewById(R.id.imgSave);
        imageEffectBtn = (ImageView) findViewById(R.id.imgEffect);

        upImage.setOnClickListener(this);
        downImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        imageEffectBtn.setOnClickListener(this);

        horizontalListLayout = (RelativeLayout) findViewById(R.id.horizontalListLayout);
        horizontalEffectsListView = (HorizontalListView) findViewById(R.id.horizontaleffectsListView);

        EffectAdapter effectAdapter = new EffectAdapter(MirrorImageActivity.this, R.layout.effect_adapter, effectsArray);
        horizontalEffectsListView.setAdapter(effectAdapter);

        // Constants must already hold a picture here, because applyMirrorEffect reads its width
        // straight away and would throw on null.
        bitmap1 = Constants.getBitmap();
        bitmap2 = applyMirrorEffect(bitmap1);
        Drawable dr = new BitmapDrawable(bitmap2);
        cameraResult.setBackgroundDrawable(dr);
        // Set before any click so saving right after opening writes the default left-right mirror.
        bitmapSave = bitmap2;

        horizontalEffectsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Field of the listener, kept between taps, but it only ever holds the output of the
            // latest filter.
            Bitmap bmp = null;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The numbers in each call are the filter strengths; every case shows its result
                // and makes it the one to save, leaving bitmap2 untouched.
                switch (position) {
                    case 0:
                        bmp = ImageEffects.applySepiaToningEffect(bitmap2, 50, 2.2, 0.0, 2.2);
                        Drawable dr0 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr0);
                        bitmapSave = bmp;
                        break;
                    case 1:
                        bmp = ImageEffects.applySnowFallingEffect(bitmap2);
                        Drawable dr1 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr1);
                        bitmapSave = bmp;
                        break;
                    case 2:
                        bmp = ImageEffects.applyDarkFilter(bitmap2);
                        Drawable dr2 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr2);
                        bitmapSave = bmp;
                        break;
                    case 3:
                        bmp = ImageEffects.applyTintEffect(bitmap2, 80);
                        Drawable dr3 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr3);
                        bitmapSave = bmp;
                        break;
                    case 4:
                        bmp = ImageEffects.applySaturationFilter(bitmap2, 2);
                        Drawable dr4 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr4);
                        bitmapSave = bmp;
                        break;
                    case 5:
                        bmp = ImageEffects.applyHueFilterEffect(bitmap2, 2);
                        Drawable dr5 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr5);
                        bitmapSave = bmp;
                        break;
                    case 6:
                        bmp = ImageEffects.applySmoothEffect(bitmap2, 5.0);
                        Drawable dr6 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr6);
                        bitmapSave = bmp;
                        break;
                    case 7:
                        bmp = ImageEffects.doMeanRemoval(bitmap2);
                        Drawable dr7 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr7);
                        bitmapSave = bmp;
                        break;
                    case 8:
                        bmp = ImageEffects.Sketch(bitmap2);
                        Drawable dr8 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr8);
                        bitmapSave = bmp;
                        break;
                    case 9:
                        bmp = ImageEffects.popArt(getApplicationContext(), bitmap2);
                        Drawable dr9 = new BitmapDrawable(bmp);
                        cameraResult.setBackgroundDrawable(dr9);
                        bitmapSave = bmp;
                        break;
                }
            }
        });

    }

    /**
     * Builds a bitmap twice as wide: the left half is a left-right flipped copy, the right half
     * the original. For a 400x300 source the result is 800x300, with the original at x 400 to 799
     * and the flipped copy at x 0 to 399.
     */
    public Bitmap applyMirrorEffect(Bitmap originalImage) {
        // Gap space between original and reflected
        final int reflectionGap = 0;
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);

        // createBitmap applies the matrix to the whole source and returns a new bitmap of the same
        // size, here mirrored across the vertical axis.
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);

        // ARGB_8888 uses four bytes per pixel, so the 800x300 example takes 960,000 bytes, on top
        // of the source and the flipped copy.
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width + width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, width, 0, null);
        Paint defaultPaint = new Paint();
        // The rectangle spans rows height to height + reflectionGap, so with reflectionGap at 0 it
        // covers no rows.
        canvas.drawRect(0, 0 + height, width, height + reflectionGap, defaultPaint);

        canvas.drawBitmap(reflectionImage, 0, 0, null);

        return bitmapWithReflection;
    }

    /**
     * Same doubled width as applyMirrorEffect, but the right half holds the source flipped upside
     * down instead of the plain source, while the left half is still the left-right flip.
     */
    public Bitmap applyMirrorEffect2(Bitmap originalImage) {
        // Gap space between original and reflected
        final int reflectionGap = 0;
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        Matrix matrixinverted = new Matrix();

        matrix.preScale(-1, 1);
        matrixinverted.preScale(1, -1);


        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);

        // Flipped across the horizontal axis; this copy, not the source, is drawn at x = width.
        Bitmap invertedOriginalImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrixinverted, false);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width + width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(invertedOriginalImage, width, 0, null);
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, 0 + height, width, height + reflectionGap, defaultPaint);

        canvas.drawBitmap(reflectionImage, 0, 0, null);

        return bitmapWithReflection;
    }

    /**
     * Builds a bitmap twice as tall: the source on top and an upside-down copy below. For 400x300
     * the result is 400x600, with the reflection in rows 300 to 599.
     */
    public Bitmap applyMirrorEffect3(Bitmap originalImage) {
        // Gap space between original and reflected
        final int reflectionGap = 0;
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);

        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, 0, 0, null);
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, 0 + height, width, height + reflectionGap, defaultPaint);

        // Drawn at y = height so it sits directly under the source with no gap.
        canvas.drawBitmap(reflectionImage, 0, 0 + height, null);

        return bitmapWithReflection;
    }

    /**
     * Twice as tall like applyMirrorEffect3, but the top half holds a copy flipped on both axes,
     * which equals a 180-degree turn, and the source goes in the bottom half.
     */
    public Bitmap applyMirrorEffect4(Bitmap originalImage) {
        // Gap space between original and reflected
        final int reflectionGap = 0;
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        Matrix matrixinverted = new Matrix();

        matrix.preScale(1, -1);
        matrixinverted.preScale(-1, 1);

        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, false);

        // The second createBitmap takes the already upside-down copy as its source, so the
        // left-right flip adds to the first flip rather than replacing it.
        reflectionImage = Bitmap.createBitmap(reflectionImage, 0, 0, width, height, matrixinverted, false);

        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(originalImage, 0, 0 + height, null);
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, 0 + height, width, height + reflectionGap, defaultPaint);

        canvas.drawBitmap(reflectionImage, 0, 0, null);

        return bitmapWithReflection;
    }


    /**
     * Writes the bitmap as a PNG into the PhotoEffect folder on external storage and reports the
     * outcome in a toast; any failure is caught, so a bad save never ends the screen.
     */
    private void saveToDir(Bitmap bmp) {

        try {
            String path = Environment.getExternalStorageDirectory().toString();
            File imgDirectory = new File(Environment.getExternalStorageDirectory() + "/PhotoEffect/");
            // The result is ignored; if the folder cannot be made, the FileOutputStream below
            // throws and the catch shows that error.
            imgDirectory.mkdirs();
            Calendar c = Calendar.getInstance();
            int seconds = c.get(Calendar.SECOND);
            // HOUR is the 12-hour field, so 3:05:09 a.m. and 3:05:09 p.m. both give "3-5-9".
            // Fields are not zero-padded, and where a file with that name exists, "_1", "_2" and so
            // on is added, so the earlier file is kept.
            int hour = c.get(Calendar.HOUR);
            int min = c.get(Calendar.MINUTE);
            String time = hour + "-" + min + "-" + seconds;
            File file = new File(path, "/PhotoEffect/" + time + ".png");
            for (int n = 1; file.exists(); n++) {
                file = new File(path, "/PhotoEffect/" + time + "_" + n + ".png");
            }
            OutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // Closed in finally so the file handle is released even when compress or flush
                // throws; the success toast comes only after this.
                fOut.close();
            }

            Toast.makeText(getApplicationContext(), "Successfully saved", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            // The toast shows the exception text, which is the only failure notice the user gets.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(),
                    Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Each mirror button rebuilds from bitmap1 and resets bitmapSave, so any filter shown
        // before is dropped.
        switch (v.getId()) {
            case R.id.img_1:
                bitmap2 = applyMirrorEffect(bitmap1);
                Drawable dr0 = new BitmapDrawable(bitmap2);
                cameraResult.setBackgroundDrawable(dr0);
                bitmapSave = bitmap2;
                break;
            case R.id.img_2:
                bitmap2 = applyMirrorEffect2(bitmap1);
                Drawable dr1 = new BitmapDrawable(bitmap2);
                cameraResult.setBackgroundDrawable(dr1);
                bitmapSave = bitmap2;
                break;
            case R.id.img_3:
                bitmap2 = applyMirrorEffect3(bitmap1);
                Drawable dr2 = new BitmapDrawable(bitmap2);
                cameraResult.setBackgroundDrawable(dr2);
                bitmapSave = bitmap2;
                break;
            case R.id.img_4:
                bitmap2 = applyMirrorEffect4(bitmap1);
                Drawable dr3 = new BitmapDrawable(bitmap2);
                cameraResult.setBackgroundDrawable(dr3);
                bitmapSave = bitmap2;
                break;
            case R.id.imgSave:
                saveToDir(bitmapSave);
                break;
            case R.id.imgEffect:
                // The list opens only when the layout is INVISIBLE and the list GONE, and closes
                // only when both are VISIBLE; any other mix leaves both as they are, so the
                // starting visibilities in the layout file must match one of these pairs.
                if (horizontalListLayout.getVisibility() == View.INVISIBLE && horizontalEffectsListView.getVisibility() == View.GONE) {
                    horizontalListLayout.setVisibility(View.VISIBLE);
                    horizontalEffectsListView.setVisibility(View.VISIBLE);
                } else if (horizontalListLayout.getVisibility() == View.VISIBLE && horizontalEffectsListView.getVisibility() == View.VISIBLE) {
                    horizontalListLayout.setVisibility(View.INVISIBLE);
                    horizontalEffectsListView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
