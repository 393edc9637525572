/*
 * Robolectric tests of ImageAction's save and share buttons and of its static scaleCropToFit.
 * Native graphics mode makes bitmaps really encode to JPEG and decode back, so the tests check
 * sizes and pixel colours of the written files. AsyncTasks run inline unless a test queues them,
 * which lets one test change the view between the tap and the background work.
 */
package com.fennolia.slimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActionTest {
	private File album;

	@Before
	public void runTasksInPlace() {
		// Background work of an AsyncTask now runs at once on the calling thread, inside
		// performClick; only what it posts back to the main thread waits for the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Folder where saved images are expected to land; one test makes it a plain file instead.
		album = new File(Environment.getExternalStorageDirectory(), "Photo Slimmer");
	}

	@Test
	public void saveWritesTheShownImageAndAsksTheMediaScanner() {
		ImageAction screen = Screens.photoScreen(Screens.photo(200, 160));
		ImageView shown = screen.findViewById(R.id.imageView1);
		screen.findViewById(R.id.btnSave).performClick();
		// Runs the work the save posted to the main thread before the toast and broadcasts are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		File[] saved = album.listFiles();
		assertEquals(1, saved.length);
		// The name is passed as the message so that a failed match shows it: "Image", eight
		// digits, an underscore, then three two-digit groups and .jpg.
		assertTrue(saved[0].getName(), saved[0].getName().matches("Image\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(shown.getWidth(), image.getWidth());
		assertEquals(shown.getHeight(), image.getHeight());
		// The saved size matches the shown bitmap and the 200-pixel-wide photo, so nothing is
		// rescaled on save.
		assertEquals(200, image.getWidth());
		List<Intent> broadcasts = shadowOf(screen.getApplication()).getBroadcastIntents();
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
		assertEquals(Uri.fromFile(saved[0]), broadcasts.get(0).getData());
		assertEquals("Image Saved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesTheImageShownAtTheTapThoughTheViewChangesBeforeTheTaskRuns() {
		List<Runnable> tasks = new ArrayList<>();
		// Tasks are held in the list instead of run, so the test decides when the background part
		// happens.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		ImageAction screen = Screens.photoScreen(Screens.photo(200, 160));
		screen.findViewById(R.id.btnSave).performClick();
		// the view changes before the background task gets to run
		Bitmap black = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
		black.eraseColor(Color.BLACK);
		((ImageView) screen.findViewById(R.id.imageView1)).setImageBitmap(black);
		// Runs the save only after the view shows black.
		tasks.get(0).run();

		Bitmap image = BitmapFactory.decodeFile(album.listFiles()[0].getPath());
		// Red above 200 at (5,5) shows that the pixels come from the bitmap taken at the tap, not
		// the black one; JPEG loss is why the check is a threshold rather than an exact colour.
		assertTrue(Color.red(image.getPixel(5, 5)) > 200);
	}

	@Test
	public void saveWhereNoFileCanBeWrittenSaysSo() throws Exception {
		ImageAction screen = Screens.photoScreen(Screens.photo(200, 160));
		// A file where the folder should be means the folder can't be made, so the save has to
		// report failure.
		assertTrue(album.createNewFile());
		screen.findViewById(R.id.btnSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Error. did not found sdcard to save image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheShownImageThroughTheChooser() {
		ImageAction screen = Screens.photoScreen(Screens.photo(200, 160));
		screen.findViewById(R.id.btnShare).performClick();

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// Sharing writes to this fixed path, and the chooser's inner intent must point at it as a
		// file Uri.
		File shared = new File(Environment.getExternalStorageDirectory(), "Android/data/Photo Slimmer/shared_photo.jpg");
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(200, BitmapFactory.decodeFile(shared.getPath()).getWidth());
	}

	@Test
	public void scaleCropToFitCoversTheTargetAndKeepsTheCentre() {
		// 100x50 into 40x40: scaled to 80x40, keeping x 20 to 60 (source x 25 to 75: colour band, then blue)
		Bitmap wide = ImageAction.scaleCropToFit(Screens.photo(100, 50), 40, 40);
		assertEquals(40, wide.getWidth());
		assertEquals(40, wide.getHeight());
		// Exact colours can be compared here because the result is never JPEG-encoded.
		assertEquals(Color.GREEN, wide.getPixel(5, 15));
		assertEquals(Color.BLUE, wide.getPixel(35, 15));

		// 50x100 into 40x40: scaled to 40x80, keeping y 20 to 60 (source y 25 to 75)
		Bitmap tall = ImageAction.scaleCropToFit(Screens.photo(50, 100), 40, 40);
		assertEquals(40, tall.getHeight());
		assertEquals(Color.GREEN, tall.getPixel(5, 5));
		assertEquals(Color.YELLOW, tall.getPixel(5, 35));
	}
}
