/*
 * Robolectric tests of the ways a photo reaches the crop screen: a gallery pick, a camera capture
 * and the permission requests in front of both. MediaStandIn is registered under
 * MediaStore.AUTHORITY, so media queries and calls from the home screen reach it; its static
 * fields are reset before each test. Photos are written as real JPEGs with native graphics, and
 * EXIF orientation tags are set on them to check the turning. The screen size used for sampling is
 * 320x470, which sets the expected decoded sizes.
 */
package com.fennolia.slimmer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoInTest {
	/**
	 * The order matters: answerPermissions sends one result per entry, in this order.
	 */
	private static final String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA };
	/**
	 * PICKED is what the gallery hands back; SCANNED is what the provider's call returns as the
	 * camera's output Uri.
	 */
	private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
	private static final Uri SCANNED = Uri.parse("content://media/external/images/media/8");

	private static StartActivity grantedHome() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		return Screens.home();
	}

	/**
	 * try-with-resources closes the stream, so the file is complete before it is read or tagged.
	 */
	private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * Stands in for Android's media provider: a query answers the DATA rows set here; a scan, as
	 * Android asks for a file Uri that the camera is to write, records the file and names it.
	 */
	public static class MediaStandIn extends ContentProvider {
		/**
		 * Static so that a test can set the rows before the activity queries; the empty default
		 * gives a cursor with no rows, for which getRealPathFromURI returns null.
		 */
		static String[] paths = {};
		static String scanned;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Columns follow the caller's projection, here only DATA, and each path becomes one
			// row; only the first row is read.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (String path : paths) {
				cursor.addRow(new Object[] { path });
			}
			return cursor;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Any method name is taken; only the recorded arg is checked, against the temp file's
			// path.
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
			return out;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining operations are not used by these flows and give empty answers.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void mediaProvider() {
		MediaStandIn.paths = new String[0];
		// The authority means content Uris under media resolve to this provider for the whole
		// test.
		Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
	}

	private static IntentForResult tap(StartActivity home, int button) {
		home.findViewById(button).performClick();
		// Returns the last activity the tap started for a result, or null if it started none.
		return shadowOf(home).getNextStartedActivityForResult();
	}

	/** Taps Camera and answers as the camera app does: the photo written to EXTRA_OUTPUT. */
	private static CropActivity takePhoto(StartActivity home, Bitmap photo, int exifOrientation) throws IOException {
		IntentForResult camera = tap(home, R.id.button2);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Android hands the camera the temp file as scanned into the media store
		assertEquals(SCANNED, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// The temp file is scanned into the media store before the camera starts, so the camera
		// gets a content Uri rather than a file path.
		assertEquals(StartActivity.mFileTemp.getAbsolutePath(), MediaStandIn.scanned);
		// Written after the intent, as the camera would, then tagged with the orientation, so the
		// home screen reads it only once the result arrives.
		writeJpeg(photo, StartActivity.mFileTemp);
		ExifInterface exif = new ExifInterface(StartActivity.mFileTemp.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
		exif.saveAttributes();
		// RESULT_OK with an empty intent: the home screen must read the temp file rather than any
		// returned data.
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		return Screens.next(home, CropActivity.class);
	}

	@Test
	public void galleryPickGoesThroughTheTempFileIntoCrop() throws IOException {
		StartActivity home = grantedHome();
		IntentForResult pick = tap(home, R.id.button1);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());

		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		// The sample size is 2: 1280/2 and 960/2 give 640x480, which still covers 320x470, but a
		// sample of 4 gives a height of 240, below 470.
		writeJpeg(Screens.photo(1280, 960), picked);
		MediaStandIn.paths = new String[] { picked.getPath() };
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));

		// sampled by 2 for the 320x470 screen, in the temp file and in the handed-on bitmap
		assertEquals(640, Utils.realBitmap.getWidth());
		assertEquals(480, Utils.realBitmap.getHeight());
		assertEquals(640, BitmapFactory.decodeFile(StartActivity.mFileTemp.getPath()).getWidth());
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
		// The crop screen is started for a result with request code 7.
		assertEquals(7, crop.requestCode);
	}

	@Test
	public void galleryPickOfATurnedPhotoTurnsTheTempFileAndLeavesThePhotoAsItWas() throws IOException {
		StartActivity home = grantedHome();
		IntentForResult pick = tap(home, R.id.button1);
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
		writeJpeg(Screens.photo(1280, 960), picked);
		ExifInterface exif = new ExifInterface(picked.getPath());
		// ORIENTATION_ROTATE_90 turns the sampled 640x480 into 480x640.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		byte[] before = Files.readAllBytes(picked.toPath());
		MediaStandIn.paths = new String[] { picked.getPath() };
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));

		assertEquals(480, Utils.realBitmap.getWidth());
		assertEquals(640, Utils.realBitmap.getHeight());
		// The turning is applied to the temp copy only; the picked file keeps every byte.
		assertArrayEquals(before, Files.readAllBytes(picked.toPath()));
	}

	@Test
	public void galleryPickWithoutAReadablePathShowsTheErrorAndOpensNothing() {
		StartActivity home = grantedHome();
		IntentForResult pick = tap(home, R.id.button1);
		// No rows are set, so the path lookup gives null and the pick stops with the error toast.
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));

		assertEquals("Error getting image, try again", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivityForResult());
	}

	@Test
	public void cameraPhotoTurnedByExifComesOutPortrait() throws IOException {
		// A 200x100 capture tagged ROTATE_90 must come out 100 wide and 200 tall.
		takePhoto(grantedHome(), Screens.photo(200, 100), ExifInterface.ORIENTATION_ROTATE_90);

		assertEquals(100, Utils.realBitmap.getWidth());
		assertEquals(200, Utils.realBitmap.getHeight());
	}

	/** Answers the permission request that the activity started, as Android's permission screen does. */
	private static void answerPermissions(StartActivity home, int result) {
		// Each request shows up as a started activity with ACTION_REQUEST_PERMISSIONS.
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
		if (result == PackageManager.PERMISSION_GRANTED) {
			// A grant is applied to the app before the result arrives, so a later permission check
			// agrees with the answer.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { result, result }));
	}

	@Test
	public void tapsAskForMissingPermissionsAndGoOnOnceGranted() {
		StartActivity home = Screens.home();
		// the request from onCreate: a denial asks again, a grant goes nowhere
		answerPermissions(home, PackageManager.PERMISSION_DENIED);
		answerPermissions(home, PackageManager.PERMISSION_GRANTED);
		assertNull(shadowOf(home).getNextStartedActivityForResult());

		// Denied again so that the tap has to ask; the grant then lets the tap go on to the pick.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
		home.findViewById(R.id.button1).performClick();
		answerPermissions(home, PackageManager.PERMISSION_GRANTED);
		assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());

		// a request cut short answers with no results, which counts as cancelled
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
		home.findViewById(R.id.button1).performClick();
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(home).getNextStartedActivityForResult());

		// Permissions are still denied after the cancelled request, so the Camera tap asks again
		// and goes on to the capture once granted.
		home.findViewById(R.id.button2).performClick();
		answerPermissions(home, PackageManager.PERMISSION_GRANTED);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void cropHandsOnThePartInTheBoxToThePhotoScreen() throws IOException {
		CropActivity crop = takePhoto(grantedHome(), Screens.photo(640, 480), ExifInterface.ORIENTATION_NORMAL);
		// The crop view shows the very same bitmap object, not a copy.
		assertSame(Utils.realBitmap, Screens.shown(crop, com.edmodo.cropper.R.id.ImageView_image));

		crop.findViewById(R.id.btnApply).performClick();
		Bitmap cropped = Utils.realBitmap;
		// The crop keeps four fifths of each side of the 640x480 photo, 512x384, which is still
		// 4:3.
		assertEquals(512, cropped.getWidth());
		assertEquals(384, cropped.getHeight());
		Intent next = shadowOf(crop).getNextStartedActivity();
		assertEquals(ImageAction.class.getName(), next.getComponent().getClassName());

		ImageAction photo = Robolectric.buildActivity(ImageAction.class, next).setup().get();
		// fitted into the 320 x (470 - mar_pic) room, keeping its shape
		Bitmap shownPhoto = Screens.shown(photo, R.id.imageView1);
		// Width is what limits the fit here: 320/512 is 0.625, and 384 times 0.625 is 240.
		assertEquals(320, shownPhoto.getWidth());
		assertEquals(240, shownPhoto.getHeight());
	}
}
