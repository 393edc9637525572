/*
 * Shows the shared Utils.realBitmap scaled to the screen and lets the user save or share what the
 * image view shows, or open a tall or slim editor. Editors exchange images only through the static
 * Utils.realBitmap: before launch it is replaced with a snapshot of the view, and on RESULT_OK the
 * view shows whatever the editor left there. Save and share take the snapshot on the UI thread and
 * write the JPEG in an AsyncTask. An interstitial from Splash is shown, when loaded, on create, on
 * save and on each editor launch.
 */
package com.fennolia.slimmer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageAction extends Activity implements OnClickListener {
	ImageView ivCenter;
	public static File mFileTemp;
	/**
	 * 1 means the tall editor and 2 the slim one; ContinueIntent reads it.
	 */
	int chosenEditor = 0;
	/**
	 * Request codes tell onActivityResult which editor returned.
	 */
	private final int REQ_TALL = 123;
	private final int REQ_SLIM = 456;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	boolean interstitialCanceled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_image_action);

		ivCenter = (ImageView) findViewById(R.id.imageView1);

		// Utils.realBitmap must be set before this activity starts. It is replaced by the
		// screen-fit copy, so later snapshots start from that size.
		Utils.realBitmap = scaleDownLargeImageWithAspectRatio(Utils.realBitmap);

		ivCenter.setImageBitmap(Utils.realBitmap);
		findViewById(R.id.btnSlim).setOnClickListener(this);
		findViewById(R.id.btnTall).setOnClickListener(this);
		findViewById(R.id.btnSave).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		TextView tvAppName = (TextView) findViewById(R.id.textView1);

		tvAppName.setTypeface(Utils.tf);
		if (Splash.mInterstitialAd.isLoaded()) {
			Splash.mInterstitialAd.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSave:
			if (Splash.mInterstitialAd.isLoaded()) {
				Splash.mInterstitialAd.show();
			}
			// The frame is taken here, on the UI thread that owns the view; the JPEG is written off
			// it. The name has one-second resolution, so two saves in the same second write to the
			// same file.
			final Bitmap saveFrame = getFrameBitmap();
			// The background step reports success as a Boolean; onPostExecute runs on the UI
			// thread and picks the toast from it.
			new AsyncTask<Void, Void, Boolean>() {
				@SuppressLint("SimpleDateFormat") 
				protected Boolean doInBackground(Void... p) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyyMMdd_HH_mm_ss");
					String currentDateandTime = sdf.format(new Date());

					// A folder named after the app at the root of external storage. The mkdirs
					// result is not checked; a folder that cannot be made surfaces as an
					// IOException when the file is opened.
					File rootSdDirectory = new File(
							Environment.getExternalStorageDirectory() + "/"
									+ getResources().getString(R.string.app_name));
					if (!rootSdDirectory.exists())
						rootSdDirectory.mkdirs();

					try {
						// Quality 100. A missing or unwritable directory, or a failed close,
						// is reported as an error.
						FileOutputStream out = new FileOutputStream(new File(
								rootSdDirectory, "Image" + currentDateandTime + ".jpg"));
						saveFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
						// From KitKat on, the scan broadcast names just the new file; older
						// versions get a media-mounted broadcast carrying that file's URI.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							Intent intent = new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							intent.setData(Uri.fromFile(new File(
									rootSdDirectory, "Image"
											+ currentDateandTime + ".jpg")));
							sendBroadcast(intent);
						} else {
							sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_MOUNTED, Uri
											.fromFile(new File(rootSdDirectory,
													"Image"
															+ currentDateandTime
															+ ".jpg"))));
						}
						return true;
					} catch (IOException ex) {
						return false;
					}
				}

				@Override
				protected void onPostExecute(Boolean saved) {
					if (saved) {
						Toast.makeText(ImageAction.this, "Image Saved.",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(ImageAction.this,
								"Error. did not found sdcard to save image",
								Toast.LENGTH_LONG).show();
					}
					super.onPostExecute(saved);
				}
			}.execute();
			break;
		case R.id.btnShare:
			final Bitmap shareFrame = getFrameBitmap();
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					// Share always writes the same file name, so each share replaces the previous
					// shared image.
					File rootSdDirectory = new File(Environment
							.getExternalStorageDirectory()
							+ "/Android/data/"
							+ getResources().getString(R.string.app_name));
					if (!rootSdDirectory.exists())
						rootSdDirectory.mkdirs();

					try {
						FileOutputStream out = new FileOutputStream(new File(rootSdDirectory,
								"shared_photo.jpg"));
						shareFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();

						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/jpeg");
						share.putExtra(
								Intent.EXTRA_STREAM,
								Uri.fromFile(new File(rootSdDirectory,
										"shared_photo.jpg")));
						// The file URI goes out as EXTRA_STREAM, and the chooser lets the user
						// pick the receiving app.
						startActivity(Intent.createChooser(share, "Share Image"));
					} catch (IOException ex) {
						// toasts must be shown from the UI thread
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(ImageAction.this,
										"Error. did not found sdcard to share image",
										Toast.LENGTH_LONG).show();
							}
						});
					}

					return null;
				}
			}.execute();
			break;
		case R.id.btnSlim:
			chosenEditor = 2;
			ContinueIntent();
			break;
		case R.id.btnTall:
			chosenEditor = 1;
			ContinueIntent();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Both branches snapshot the view into Utils.realBitmap, so the editor works on the displayed,
	 * already scaled image, then start the editor for a result.
	 */
	private void ContinueIntent() {
		if (chosenEditor == 1) {
			if (Splash.mInterstitialAd.isLoaded()) {
				Splash.mInterstitialAd.show();
			}
			ivCenter.setDrawingCacheEnabled(true);
			Utils.realBitmap = Bitmap.createBitmap(ivCenter.getDrawingCache());
			ivCenter.setDrawingCacheEnabled(false);
			startActivityForResult(new Intent(getApplicationContext(),
					MakeTallActivity.class), REQ_TALL);
		} else if (chosenEditor == 2) {
			if (Splash.mInterstitialAd.isLoaded()) {
				Splash.mInterstitialAd.show();
			}
			ivCenter.setDrawingCacheEnabled(true);
			Utils.realBitmap = Bitmap.createBitmap(ivCenter.getDrawingCache());
			ivCenter.setDrawingCacheEnabled(false);
			startActivityForResult(new Intent(getApplicationContext(),
					MakeSlimActivity.class), REQ_SLIM);
		}
	}

	/**
	 * The drawing cache is enabled just long enough to build a bitmap from it, then disabled
	 * again.
	 */
	public Bitmap getFrameBitmap() {
		ivCenter.setDrawingCacheEnabled(true);
		Bitmap bmFrame = Bitmap.createBitmap(ivCenter.getDrawingCache());
		ivCenter.setDrawingCacheEnabled(false);
		return bmFrame;
	}

	/**
	 * Scales uniformly by the larger of the two ratios so both target sides are covered, then
	 * takes a width by height window centred on the overflow. Example: 400x200 into 100x100 gives
	 * ratios 0.25 and 0.5, so the else branch scales to 200x100 and crops from x 50.
	 */
	public static Bitmap scaleCropToFit(Bitmap original, int width, int height) {

		int oW = original.getWidth();
		int oH = original.getHeight();

		float scaleWidth = width / (float) oW;
		float scaleHeight = height / (float) oH;
		int offsetX = 0, offsetY = 0;
		float targetWidth, targetHeight;

		// scale by the larger factor so the target is covered, then center the crop
		if (scaleWidth > scaleHeight) {
			targetHeight = oH * scaleWidth;
			offsetY = (int) ((targetHeight - height) / 2);
			targetWidth = width;
		} else {
			targetWidth = oW * scaleHeight;
			offsetX = (int) ((targetWidth - width) / 2);
			targetHeight = height;
		}

		original = Bitmap.createScaledBitmap(original, (int) targetWidth,
				(int) targetHeight, true);

		// crop bitmap
		return Bitmap.createBitmap(original, offsetX, offsetY, width, height);
	}

	/**
	 * An image within Utils.w by Utils.h maps onto its own rectangle, so the matrix is the
	 * identity and only a copy is made. A larger one is fitted with aspect kept into Utils.w by
	 * Utils.h less the mar_pic margin. Example: 2000x1000 into a 1000x1400 box scales by 0.5 to
	 * 1000x500.
	 */
	Bitmap scaleDownLargeImageWithAspectRatio(Bitmap realImage) {
		Matrix matrix = new Matrix();
		if (realImage.getHeight() <= Utils.h
				&& realImage.getWidth() <= Utils.w) {

			matrix.setRectToRect(new RectF(0, 0, realImage.getWidth(),
					realImage.getHeight()), new RectF(0, 0,
					realImage.getWidth(), realImage.getHeight()),
					Matrix.ScaleToFit.CENTER);
		} else {
			matrix.setRectToRect(new RectF(0, 0, realImage.getWidth(),
					realImage.getHeight()), new RectF(0, 0, Utils.w, Utils.h
					- getResources().getDimension(R.dimen.mar_pic)),
					Matrix.ScaleToFit.CENTER);
		}
		return Bitmap.createBitmap(realImage, 0, 0,
				realImage.getWidth(), realImage.getHeight(), matrix, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Both editors leave their output in Utils.realBitmap. On any other result the view keeps
		// its image, though Utils.realBitmap still holds the snapshot taken at launch.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQ_SLIM) {
				ivCenter.setImageBitmap(Utils.realBitmap);
			} else if (requestCode == REQ_TALL) {
				ivCenter.setImageBitmap(Utils.realBitmap);
			}
		}
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
	}

}
