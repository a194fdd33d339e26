/*
 * Builds a mirrored, water-reflected picture from the bitmap held by Constants, then lets the user
 * filter it and save it. On creation it loads a banner ad and picks one of six ripple images at
 * random. It then widens the source with a left-right mirror and doubles its height with an
 * upside-down copy, overlaid by the ripple. That composite stays in bitmap2, and each effect
 * chosen in the horizontal list is applied to it afresh, so filters replace one another rather
 * than stacking. Whatever was shown last is kept in bitmapSave, which the save button writes as a
 * PNG into a PhotoEffect folder on external storage.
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

public class ThirdMixReflectionActivity  extends Activity implements  View.OnClickListener {
    public static final double FULL_CIRCLE_DEGREE = 360.0;
    public static final double HALF_CIRCLE_DEGREE = 180.0;
    public static final double PI = 3.14159;
    public static final double RANGE = 256.0;
    /**
     * Ripple overlay picked by randomWaterRipple. applyReflection replaces it with its resized
     * copy, so it must be set before that method runs.
     */
    private Bitmap bitmap1;
    /**
     * Mirrored and reflected composite, built once in onCreate. Every list effect reads from it,
     * never from an earlier effect's output.
     */
    private Bitmap bitmap2;
    private ImageView cameraResult;
    private ImageView imageEffectBtn;
    private HorizontalListView horizontalEffectsListView;
    private RelativeLayout horizontalListLayout;
    private ImageView saveBtn;
    /**
     * Image the save button writes. It starts as the plain composite and then holds the output of
     * the most recently tapped effect.
     */
    private Bitmap bitmapSave;
    /**
     * Thumbnails for the effects list. The index here is the position the click switch handles, so
     * the ten entries line up with cases 0 to 9.
     */
    private Integer[] effectsArray = { R.drawable.e1, R.drawable.e2, R.drawable.e3,
            R.drawable.e4, R.drawable.e5, R.drawable.e6, R.drawable.e7, R.drawable.e8, R.drawable.e9,
            R.drawable.e10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_third_mix_reflection);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
        // Create an ad.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Add the AdView to the view hierarchy.
        adLayout.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        cameraResult = (ImageView) findViewById(R.id.cameraResult);
        imageEffectBtn = (ImageView) findViewById(R.id.imgEffect);
        saveBtn = (ImageView) findViewById(R.id.imgSave);

        imageEffectBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        horizontalListLayout= (RelativeLayout) findViewById(R.id.horizontalListLayout);
        horizontalEffectsListView = (HorizontalListView)findViewById(R.id.horizontaleffectsListView);
        // The adapter takes the thumbnail ids and the row layout; taps come back through the item
        // click listener set below.
        final EffectAdapter effectAdapter = new EffectAdapter(this,R.layout.effect_adapter,effectsArray);

        horizontalEffectsListView.setAdapter(effectAdapter);

        // This must run before applyReflection, which draws and resizes bitmap1; until this call,
        // bitmap1 is still null.
        randomWaterRipple();
        bitmap2 = Constants.getBitmap();
        // Order matters: mirroring doubles the width first, then the reflection doubles the height
        // of that wider image. For example, a 100x80 source becomes 200x80 and then 200x160.
        bitmap2 = applyMirrorEffect(bitmap2);
        bitmap2 = applyReflection(bitmap2);
        Drawable drawable = new BitmapDrawable(bitmap2);
        // The picture is set as the view's background, not its source, and every effect below
        // replaces it the same way.
        cameraResult.setBackgroundDrawable(drawable);
        bitmapSave = bitmap2;

        horizontalEffectsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bitmap bitmap;
                Drawable drawable;
                // Each case filters bitmap2, shows the result and records it for saving. A
                // position outside 0 to 9 matches no case and leaves both the view and bitmapSave
                // unchanged.
                switch (position) {
                    case 0:
                        bitmap = ImageEffects.applySepiaToningEffect(bitmap2, 50, 2.2, 0.0, 2.2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                    case 1:
                        bitmap = ImageEffects.applySnowFallingEffect(bitmap2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                    case 2:
                        bitmap = ImageEffects.applyDarkFilter(bitmap2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                    case 3:
                        bitmap = ImageEffects.applyTintEffect(bitmap2, 80);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;

                    case 4:
                        bitmap = ImageEffects.applySaturationFilter(bitmap2, 2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                    case 5:
                        bitmap = ImageEffects.applyHueFilterEffect(bitmap2, 2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;

                    case 6:
                        bitmap = ImageEffects.applySmoothEffect(bitmap2, 5.0);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;

                        break;

                    case 7:
                        bitmap = ImageEffects.doMeanRemoval(bitmap2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;

                    case 8:
                        bitmap = ImageEffects.Sketch(bitmap2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                    case 9:
                        bitmap = ImageEffects.popArt(getApplicationContext(), bitmap2);
                        drawable = new BitmapDrawable(bitmap);
                        cameraResult.setBackgroundDrawable(drawable);
                        bitmapSave = bitmap;
                        break;
                }
            }
        });


    }

    /**
     * Returns a new bitmap twice the height of originalImage. The original sits on top, an
     * upside-down copy sits below it, and the ripple is drawn over that lower half from its
     * top-left corner.
     */
    public Bitmap applyReflection(Bitmap originalImage) {
        // get image size
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        // this will not scale but will flip on the Y axis
        Matrix matrix = new Matrix();
        // A y scale of -1 reverses the rows, so the copy's top row is the original's bottom row
        // and the two meet at the seam like a reflection on water.
        matrix.preScale(1, -1);

        // create a Bitmap with the flip matrix applied to it
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width,
                height, matrix, false);

        // create a new bitmap with same width but taller to fit reflection
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
                (height + height), Bitmap.Config.ARGB_8888);

        // create a new Canvas with the bitmap that's big enough for
        // the image plus gap plus reflection
        Canvas canvas = new Canvas(bitmapWithReflection);
        // draw in the original image
        canvas.drawBitmap(originalImage, 0, 0, null);
        // draw in the gap
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height + 0, defaultPaint);
        // draw in the reflection
        canvas.drawBitmap(reflectionImage, 0, height + 0, null);

        // The flipped copy has the same size as the original, so the ripple is resized to cover
        // exactly the lower half. The resized bitmap is stored back into bitmap1.
        int refHeight = reflectionImage.getHeight();
        int refWidth = reflectionImage.getWidth();

        // overlay the ripple image, scaled to the reflection, on top of it
        bitmap1 = ResizeImage.getResizedBitmap(bitmap1, refHeight, refWidth);
        // The ripple is drawn with a null paint, so wherever the ripple image has transparent
        // pixels, the reflection beneath stays visible.
        canvas.drawBitmap(bitmap1, 0, height + 0, null);

        return bitmapWithReflection;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEffect:
                // The list is shown or hidden only when the layout and the list agree: INVISIBLE
                // with GONE, or both VISIBLE. Any other mix falls through both branches, and the
                // tap does nothing.
                if (horizontalListLayout.getVisibility()==View.INVISIBLE && horizontalEffectsListView.getVisibility()==View.GONE) {
                    horizontalListLayout.setVisibility(View.VISIBLE);
                    horizontalEffectsListView.setVisibility(View.VISIBLE);
                } else if (horizontalListLayout.getVisibility() == View.VISIBLE && horizontalEffectsListView.getVisibility() == View.VISIBLE) {
                    horizontalListLayout.setVisibility(View.INVISIBLE);
                    horizontalEffectsListView.setVisibility(View.GONE);
                }
                break;
            case R.id.imgSave:
                // Saves whichever image is currently shown, filtered or not.
                saveToDir(bitmapSave);
                break;
        }

    }

    /**
     * Writes the bitmap as a PNG named from the current time into a PhotoEffect folder on external
     * storage. The outcome is reported with a toast in every case.
     */
    private void saveToDir(Bitmap bitmap) {
        String path;

        try {
            // Base path used below, together with the relative PhotoEffect part, to build the
            // target file.
            path = Environment.getExternalStorageDirectory().toString();
            File imgDirectory = new File(
                    Environment.getExternalStorageDirectory() + "/" + "PhotoEffect" + "/");
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream below throws and the catch reports it.
            imgDirectory.mkdirs();

            Calendar now = Calendar.getInstance();
            // Calendar.HOUR is the 12-hour field, so 1:05:09 AM and PM both give "1-5-9". Two
            // saves in the same second also get the same name, so the later one gets "_1", "_2"
            // and so on added, and the earlier file is kept.
            int seconds = now.get(Calendar.SECOND);
            int hour = now.get(Calendar.HOUR);
            int min = now.get(Calendar.MINUTE);
            // The parts are not zero padded. At 13:07:42 the hour field is 1, giving the name
            // 1-7-42.
            String fileName = String.valueOf(hour) + "-" + String.valueOf(min)
                    + "-" + String.valueOf(seconds);

            File file = new File(path, "/" + "PhotoEffect" + "/" + fileName
                    + ".png");
            // Suffixes are tried in order until a free name is found. If 1-7-42.png and
            // 1-7-42_1.png both exist, the image goes to 1-7-42_2.png.
            for (int n = 1; file.exists(); n++) {
                file = new File(path, "/" + "PhotoEffect" + "/" + fileName + "_" + n + ".png");
            }
            OutputStream fOut = new FileOutputStream(file);

            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // The stream is closed even when compress or flush throws; the exception still
                // reaches the outer catch.
                fOut.close();
            }
            Toast.makeText(getApplicationContext(), "Successfully saved",
                    Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            // Any failure, whether making the file, opening the stream or compressing, ends here.
            // The user sees the exception's text in a toast instead of the app crashing.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.toString(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * nextInt(6) gives 0 to 5 with equal chance, so exactly one branch always assigns a ripple
     * image. Raising max without adding a branch would leave bitmap1 unchanged for the new values.
     */
    public void randomWaterRipple() {
        Random random = new Random();
        int min = 0;
        int max = 5;
        int randomNum = random.nextInt((max - min) + 1) + min;

        if (randomNum == 0) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip1);
        } else if (randomNum == 1) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip2);
        } else if (randomNum == 2) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip3);
        } else if (randomNum == 3) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip4);
        } else if (randomNum == 4) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip5);
        } else if (randomNum == 5) {

            bitmap1 = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.rip6);
        }
    }

    /**
     * Returns a bitmap twice the width of originalImage. The original sits in the right half and a
     * left-right flipped copy in the left half, so the two meet in the centre like a mirror image.
     */
    public Bitmap applyMirrorEffect(Bitmap originalImage) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        // this will not scale but will flip on vertical
        Matrix matrix = new Matrix();
        // An x scale of -1 reverses the columns, so the copy's rightmost column is the original's
        // leftmost one, and the two match at the shared edge.
        matrix.preScale(-1, 1);

        // create a Bitmap with the flip matrix applied to it
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, 0, width,
                height, matrix, false);

        // create a new bitmap with same height but twice as wide to fit reflection
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width + width,
                (height), Bitmap.Config.ARGB_8888);

        // create a new Canvas with the bitmap that's big enough for
        // the image plus gap plus reflection
        Canvas canvas = new Canvas(bitmapWithReflection);
        // draw in the original image
        canvas.drawBitmap(originalImage, width, 0, null);
        // draw in the gap
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height + 0, defaultPaint);
        // draw in the reflection
        canvas.drawBitmap(reflectionImage, 0, 0, null);

        // For a 100x80 input the result is 200x80: the flipped copy covers x 0 to 99 and the
        // original covers x 100 to 199.
        return bitmapWithReflection;

    }

}
