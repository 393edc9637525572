/*
 * Lets the user take a photo or pick one from the gallery, straightens it by its EXIF orientation,
 * and hands it to CropActivity through Utils.realBitmap. Both buttons record photoSource and go
 * through the runtime permission check; ContinueIntent then launches the camera or the picker, and
 * onActivityResult picks up the returned image. getRightAngleImage reads the orientation, and
 * rotateImage writes a downsampled, possibly turned JPEG into the shared temp file mFileTemp,
 * which is then decoded again for cropping. Screen size goes into Utils.w and Utils.h for sizing
 * those decodes, and the screen also shows a banner, the interstitial Splash loaded, and three
 * pulsing icons that open store pages.
 */
package com.fennolia.slimmer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class StartActivity extends Activity implements View.OnClickListener {
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * differ from each other and from the 7 used for CropActivity for the switch to route results
     * correctly.
     */
    public static final int RESULT_FROM_GALLERY = 98;
    public static final int RESULT_FROM_CAMERA = 99;
    /**
     * Static, so the path chosen in onCreate is the same file for the camera output, the rotated
     * copy and the decode that follows it.
     */
    public static File mFileTemp;
    /**
     * Which action the permission flow resumes: 1 opens the camera and 2 opens the gallery. With
     * 0, meaning nothing was chosen yet, ContinueIntent does nothing, so the grant that follows
     * the request in onCreate launches no picker.
     */
    int photoSource = 0;
    /**
     * Both permissions are asked for together for either button, so the gallery path also waits
     * for camera access before it proceeds.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    int PERMISSION_ALL = 1;
    /**
     * Raw display size from the deprecated Display getters; width drives every layout margin in
     * onCreate on a 720-pixel design base, and height is used only by getheight.
     */
    int width, height;
    boolean interstitialCanceled;
    ImageView piano, speedcard, tabla;
    Bitmap bitmap;
    View.OnClickListener onclickbtnCamera = new View.OnClickListener() {

        public void onClick(View v) {
            // After a permission prompt, onRequestPermissionsResult goes on into ContinueIntent
            // once access is granted.
            photoSource = 1;
            // On API 23 and up, permissions are granted at run time, so they are checked first;
            // older versions hold them from install and go straight on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(StartActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS,
                            PERMISSION_ALL);
                } else {
                    ContinueIntent();
                }
            } else {
                ContinueIntent();
            }
        }
    };
    View.OnClickListener onclickbtnGallery = new View.OnClickListener() {

        public void onClick(View v) {
            // Same flow as the camera button, differing only in the source recorded here.
            photoSource = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(StartActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS,
                            PERMISSION_ALL);
                } else {
                    ContinueIntent();
                }
            } else {
                ContinueIntent();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_start);
        // The typeface is kept in a shared static field and applied to textView1 below.
        Utils.tf = Typeface.createFromAsset(getAssets(), "font/font.ttf");

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Asks up front on launch; the answer reaches onRequestPermissionsResult while photoSource
        // is still 0, so nothing is launched from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(StartActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS,
                        PERMISSION_ALL);
            }
        }

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ((TextView) findViewById(R.id.textView1)).setTypeface(Utils.tf);

        // The temp file goes under external storage at /Android/data/<package>/temp_photo.jpg when
        // it is mounted, otherwise into internal files. Missing parent folders are made here
        // because FileOutputStream in rotateImage does not create them.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                    + getPackageName(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        if (!mFileTemp.getParentFile().exists()) {
            mFileTemp.getParentFile().mkdirs();
        }

        // Stored in Utils before any result arrives, since onActivityResult and rotateImage size
        // their decoding from Utils.w and Utils.h minus 100.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Utils.h = metrics.heightPixels;
        Utils.w = metrics.widthPixels;

        Button btnCamera = findViewById(R.id.button2);
        Button btnGallery = findViewById(R.id.button1);

        btnCamera.setOnClickListener(onclickbtnCamera);
        btnGallery.setOnClickListener(onclickbtnGallery);

        // Shows the interstitial Splash began loading only if it has finished; otherwise it is
        // skipped here and tried again when the gallery is opened.
        if (Splash.mInterstitialAd.isLoaded()) {
            Splash.mInterstitialAd.show();
        }

        piano = findViewById(R.id.piano);
        speedcard = findViewById(R.id.speed_card);
        tabla = findViewById(R.id.plane);

        // Margins and icon sizes scale from a 720-pixel-wide design. On a 1080-pixel screen, 1080
        // * 470 / 720 gives a top margin of 705, and 1080 * 100 / 720 makes each icon 150 pixels
        // square; integer division drops any fraction.
        RelativeLayout.LayoutParams moreAppParams = (RelativeLayout.LayoutParams) findViewById(R.id.moreapp).getLayoutParams();
        moreAppParams.topMargin = width * 470 / 720;

        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) findViewById(R.id.textView).getLayoutParams();
        textParams.topMargin = width * 445 / 720;

        RelativeLayout.LayoutParams startParams = (RelativeLayout.LayoutParams) findViewById(R.id.start_lin).getLayoutParams();
        startParams.bottomMargin = width * 150 / 720;

        LinearLayout.LayoutParams pianoParams = (LinearLayout.LayoutParams) piano.getLayoutParams();
        pianoParams.height = pianoParams.width = width * 100 / 720;
        pianoParams.leftMargin = width * 35 / 720;

        LinearLayout.LayoutParams speedcardParams = (LinearLayout.LayoutParams) speedcard.getLayoutParams();
        speedcardParams.height = speedcardParams.width = width * 100 / 720;
        speedcardParams.leftMargin = width * 35 / 720;

        LinearLayout.LayoutParams tablaParams = (LinearLayout.LayoutParams) tabla.getLayoutParams();
        tablaParams.height = tablaParams.width = width * 100 / 720;

        piano.setOnClickListener(this);
        tabla.setOnClickListener(this);
        speedcard.setOnClickListener(this);

        // One animation pulses all three icons in step: each scales from 95% to 100% about its
        // center over 500 ms, then back, repeating forever.
        ScaleAnimation anim = new ScaleAnimation(0.95F, 1F, 0.95F, 1F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(500);
        speedcard.startAnimation(anim);
        piano.startAnimation(anim);
        tabla.startAnimation(anim);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with no results and counts as cancelled.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked. A denial prompts again; a grant continues into
        // ContinueIntent.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denial asks again at once while any of the permissions is still missing;
            // ContinueIntent is not reached on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasPermissions(StartActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS,
                            PERMISSION_ALL);
                }
            }
        } else {
            ContinueIntent();
        }
    }

    /**
     * Returns false at the first permission not granted. With a null context, a null array or an
     * empty list nothing is checked, and it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // check if given permissions are granted
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            // A gallery pick is not decoded from its own file. getRightAngleImage writes a scaled,
            // straightened copy into mFileTemp, and that copy is what gets decoded; a null return
            // means it failed and a toast has already been shown.
            case RESULT_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    Uri mImageCaptureUri = data.getData();
                    String picturePath = Utils.getRealPathFromURI(getApplicationContext(), mImageCaptureUri);
                    if (getRightAngleImage(picturePath) != null) {
                        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                        bmpFactoryOptions.inJustDecodeBounds = false;
                        // This first decode loads the full image and also fills outWidth and
                        // outHeight in the options. Those sizes go to calculateInSampleSize with
                        // the screen width and the height less 100, and the second decode applies
                        // the resulting sample size.
                        bitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), bmpFactoryOptions);

                        bmpFactoryOptions.inSampleSize = Utils.calculateInSampleSize(bmpFactoryOptions, Utils.w, Utils.h - 100);
                        bmpFactoryOptions.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), bmpFactoryOptions);
                        // The bitmap is handed over in a static Utils field, not through the
                        // intent; the crop result under request code 7 has no case in this switch
                        // and is ignored.
                        Utils.realBitmap = bitmap;
                        Intent i = new Intent(StartActivity.this, CropActivity.class);
                        startActivityForResult(i, 7);
                    }
                }
                break;

            case RESULT_FROM_CAMERA:
                // The camera wrote straight into mFileTemp through EXTRA_OUTPUT, so the temp file
                // is both the source and the destination of the rotation.
                if (resultCode == RESULT_OK) {
                    if (getRightAngleImage(mFileTemp.getAbsolutePath()) != null) {
                        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                        bmpFactoryOptions.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), bmpFactoryOptions);

                        bmpFactoryOptions.inSampleSize = Utils.calculateInSampleSize(bmpFactoryOptions, Utils.w, Utils.h - 100);
                        bmpFactoryOptions.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), bmpFactoryOptions);
                        Utils.realBitmap = bitmap;
                        Intent i = new Intent(StartActivity.this, CropActivity.class);
                        startActivityForResult(i, 7);
                    }
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process instead of finishing this activity, so Splash, still below it in
        // the back stack, is not shown again.
        System.exit(0);
    }

    /**
     * Must run after photoSource is set; with any value other than 1 or 2 it starts nothing.
     */
    protected void ContinueIntent() {
        if (photoSource == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its output to mFileTemp through a file Uri, and onActivityResult
            // reads it back under RESULT_FROM_CAMERA.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
            startActivityForResult(intent, RESULT_FROM_CAMERA);
        } else if (photoSource == 2) {
            // The interstitial is shown just before the picker opens, and only when one is loaded.
            if (Splash.mInterstitialAd.isLoaded()) {
                Splash.mInterstitialAd.show();
            }
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, RESULT_FROM_GALLERY);
        }
    }

    private String getRightAngleImage(String photoPath) {
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            int degree = 0;
            // An image with no orientation tag reads as normal and gets no turn.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Any other orientation value, such as a mirrored one, is treated as a 90-degree
                // turn; mirroring itself is not undone.
                default:
                    degree = 90;
            }
            // The returned path only signals success; callers test it for null and then read
            // mFileTemp.
            return rotateImage(degree, photoPath);
        } catch (Exception e) {
            Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * Scales a size from a 1280-high or 720-wide design to this display: with a 1920-pixel height,
     * getheight(100) returns 1920 * 100 / 1280 = 150.
     */
    public int getheight(int h) {
        return (height * h) / 1280;
    }

    public int getwidth(int w) {
        return (width * w) / 720;
    }

    private String rotateImage(int degree, String imagePath) {
        // With no turn needed, the image is only downsampled: bounds are read first without
        // allocating pixels, then the sampled decode is written into mFileTemp as JPEG at quality
        // 90.
        if (degree <= 0) {
            try {
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                bmpFactoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);

                bmpFactoryOptions.inSampleSize = Utils.calculateInSampleSize(bmpFactoryOptions, Utils.w, Utils.h - 100);
                bmpFactoryOptions.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
                FileOutputStream out = new FileOutputStream(mFileTemp);
                // A file that cannot be decoded gives a null bitmap; the call on it throws, and
                // the catch below shows the toast and returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
                return null;
            }
            return imagePath;
        }
        try {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);

            bmpFactoryOptions.inSampleSize = Utils.calculateInSampleSize(bmpFactoryOptions, Utils.w, Utils.h - 100);
            bmpFactoryOptions.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
            // The unturned sample is written to mFileTemp first and replaced further down once any
            // turn is done.
            FileOutputStream out = new FileOutputStream(mFileTemp);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Matrix matrix = new Matrix();
            // A 90 or 270 degree turn is made only on bitmaps wider than tall, so a portrait
            // bitmap keeps its shape; a 180 degree turn is always made.
            if (degree == 180 || bitmap.getWidth() > bitmap.getHeight()) {
                matrix.setRotate(degree);
                // The turn swaps the sides, so a 1000x750 sample turned by 90 degrees becomes
                // 750x1000; filtering smooths the resampled pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            FileOutputStream tempOut = new FileOutputStream(mFileTemp.getAbsolutePath());
            // For a path ending in /IMG_1.JPG, the name is IMG_1.JPG and the extension JPG, which
            // matches the JPEG branch below.
            String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            String extn = imageName.substring(imageName.lastIndexOf(".") + 1);
            // The source image is rewritten in its own format: PNG at 100, JPEG at 90. This is
            // chosen by its extension, ignoring case. Only the app's own temp file is rewritten:
            // a gallery photo is the user's and is left as it was.
            if (imagePath.equals(mFileTemp.getAbsolutePath())) {
                FileOutputStream sourceOut = new FileOutputStream(imagePath);
                if (extn.equalsIgnoreCase("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, sourceOut);
                } else if (extn.equalsIgnoreCase("jpeg") || extn.equalsIgnoreCase("jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, sourceOut);
                }
                sourceOut.close();
            }
            // the temp file was truncated by tempOut, so the rotated image goes into it
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, tempOut);
            tempOut.flush();
            tempOut.close();
        } catch (Exception e) {
            Toast.makeText(this, "Error getting image, try again", Toast.LENGTH_LONG).show();
            return null;
        }
        return imagePath;
    }

    @Override
    public void onClick(View v) {
        if (v == tabla) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tabla")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tabla")));
            }
        } else if (v == piano) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.piano")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.piano")));
            }
        } else if (v == speedcard) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.speedcard")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.speedcard")));
            }
        }
    }
}
