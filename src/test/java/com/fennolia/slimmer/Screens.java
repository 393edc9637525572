/*
 * Helpers that let Robolectric tests reach the app's screens through the same intents the app
 * sends, then drive them with touches and clicks. Images move between screens through the static
 * Utils.realBitmap, not through intents: photoScreen sets it before ImageAction is built, and
 * handBack reads it back after the editor returns. A test calls photoScreen, then open to start an
 * editor, then handBack to finish it; photoScreen runs home first, so the splash path is covered
 * every time.
 */
package com.fennolia.slimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opens the app's screens the way the app itself reaches them. */
final class Screens {
	private Screens() {
	}

	/** Splash, then after its delay the StartActivity that it starts. */
	static StartActivity home() {
		Robolectric.buildActivity(Splash.class).setup();
		// Runs the main looper's tasks posted within four seconds, so Splash's delayed start
		// fires; without this no started intent would be recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Cleared so later lookups on the application don't return this intent again.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Built from the intent Splash sent, so any extras it put there reach StartActivity.
		return Robolectric.buildActivity(StartActivity.class, next).setup().get();
	}

	/** ImageAction on the photo, opened as CropActivity opens it. */
	static ImageAction photoScreen(Bitmap photo) {
		home();
		// ImageAction takes its photo from this static field, so it has to be set before setup
		// runs onCreate.
		Utils.realBitmap = photo;
		return Robolectric.buildActivity(ImageAction.class,
				new Intent(RuntimeEnvironment.getApplication(), ImageAction.class)).setup().get();
	}

	/** Starts the activity that the given one started for a result, as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Only activities started for a result appear here; a different class fails below with the
		// intent in the message.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent);
		}
		// Reusing the started intent keeps its component and extras, as a real launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Sends one touch event to the view, at view coordinates that are also its raw ones. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and event time are both now, and with no offset the raw coordinates equal x and y.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The bitmap that the screen's ImageView shows. */
	static Bitmap shown(Activity screen, int id) {
		// Throws ClassCastException if the view's drawable is not a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
	}

	/** Taps the screen's Apply button, which calls clickApply. */
	static void clickApply(Activity screen) {
		((ViewGroup) screen.findViewById(R.id.rlApply)).getChildAt(0).performClick();
	}

	/** Taps the photo screen's button and opens the editor that it starts. */
	static <T extends Activity> T open(ImageAction photoScreen, int button, Class<T> type) {
		photoScreen.findViewById(button).performClick();
		return next(photoScreen, type);
	}

	/** Taps the editor's Done, checks that it hands its image back, and returns what the photo screen now shows. */
	static Bitmap handBack(ImageAction photoScreen, Activity editor) {
		// Lets work the editor posted during setup finish before Done is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.btnApply).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// Delivers onActivityResult with the editor's own intent and null data, so the image can
		// only arrive through Utils.realBitmap, which the next line checks by identity.
		shadowOf(photoScreen).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
		assertSame(Utils.realBitmap, shown(photoScreen, R.id.imageView1));
		return Utils.realBitmap;
	}

	/** A photo in four colour bands from top to bottom and a blue right half, for telling parts apart. */
	static Bitmap photo(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		int[] bands = { Color.RED, Color.GREEN, Color.YELLOW, Color.MAGENTA };
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// For 200 by 160, x 100 and up is blue; y*4/160 gives rows 0..39 red, 40..79
				// green, 80..119 yellow and 120..159 magenta, and never reaches 4 because y stays
				// below height.
				bitmap.setPixel(x, y, x >= width / 2 ? Color.BLUE : bands[y * 4 / height]);
			}
		}
		return bitmap;
	}
}
