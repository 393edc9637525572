/*
 * Robolectric tests of MakeTallActivity: two handles sit over the photo at top margins, vertical
 * drags move them within limits, applying splits the photo into three bands, a vertical seek bar
 * stretches the centre band, and back or close resets to the handles. The photo is 160 high, so
 * the handles start at a quarter and three quarters of it, 40 and 120.
 */
package com.fennolia.slimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeTallActivityTest {

	/** Drags the view by dy from the given screen row. */
	static void drag(View view, float rawY, float dy) {
		// Only the change in y matters to a handle, so x is fixed and the screen row stands in for
		// y.
		Screens.touch(view, MotionEvent.ACTION_DOWN, 5, rawY);
		Screens.touch(view, MotionEvent.ACTION_MOVE, 5, rawY + dy);
		Screens.touch(view, MotionEvent.ACTION_UP, 5, rawY + dy);
	}

	static int height(Activity screen, int id) {
		return Screens.shown(screen, id).getHeight();
	}

	static int topMargin(Activity screen, int id) {
		// The cast assumes both handles sit in a FrameLayout.
		return ((FrameLayout.LayoutParams) screen.findViewById(id).getLayoutParams()).topMargin;
	}

	@Test
	public void stretchesTheBandBetweenTheHandlesAndHandsItBack() {
		ImageAction photoScreen = Screens.photoScreen(Screens.photo(200, 160));
		MakeTallActivity tall = Screens.open(photoScreen, R.id.btnTall, MakeTallActivity.class);
		assertEquals(40, topMargin(tall, R.id.thumbTop));
		assertEquals(120, topMargin(tall, R.id.thumbBottom));

		// A 10-row drag moves the top handle from 40 to 50.
		drag(tall.findViewById(R.id.thumbTop), 300, 10);
		assertEquals(50, topMargin(tall, R.id.thumbTop));
		drag(tall.findViewById(R.id.thumbTop), 300, 80); // would pass the bottom handle
		// 50 plus 80 would pass the bottom handle at 120, so the move is dropped, not clamped, and
		// the handle stays at 50.
		assertEquals(50, topMargin(tall, R.id.thumbTop));
		drag(tall.findViewById(R.id.thumbBottom), 300, 10);
		assertEquals(130, topMargin(tall, R.id.thumbBottom));
		drag(tall.findViewById(R.id.thumbBottom), 300, 30); // would leave the photo
		// 130 plus 30 reaches the photo's 160-row height, so this move is dropped too.
		assertEquals(130, topMargin(tall, R.id.thumbBottom));

		Screens.clickApply(tall);
		assertEquals(View.VISIBLE, tall.findViewById(R.id.llEditor).getVisibility());
		assertTrue(tall.findViewById(R.id.btnApply).isEnabled());
		// bands at the top handle's row and 20 below the bottom handle's
		assertEquals(50, height(tall, R.id.ivTop));
		assertEquals(100, height(tall, R.id.ivCenter));
		assertEquals(10, height(tall, R.id.ivBottom));

		// Runs pending main-thread work before the seek bar is touched.
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar bar = tall.findViewById(R.id.seekBar1);
		// A touch 40% down the vertical bar reads as 60%, so the value counts up from the bottom.
		Screens.touch(bar, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.4f);
		TextView header = tall.findViewById(R.id.textView1);
		assertEquals("60%", header.getText().toString());
		// At 60%, the centre band grows from 100 to 130 rows, and the header shows the percentage
		// only while the finger is down.
		assertEquals(130, height(tall, R.id.ivCenter));
		Screens.touch(bar, MotionEvent.ACTION_UP, 5, bar.getHeight() * 0.4f);
		assertEquals("Spring", header.getText().toString());

		// The photo handed back is 160 plus the band's 30 extra rows.
		assertEquals(190, Screens.handBack(photoScreen, tall).getHeight());
	}

	@Test
	public void applyCutsAtTheStartingHandlesAndBackOrCloseReturnsToThem() {
		// A cut left in the static field from an earlier visit must not be used; the cut follows
		// the starting handles.
		MakeTallActivity.topCut = 70; // left from an earlier visit
		MakeTallActivity tall = Screens.open(Screens.photoScreen(Screens.photo(200, 160)), R.id.btnTall, MakeTallActivity.class);
		Screens.clickApply(tall);
		assertEquals(40, height(tall, R.id.ivTop));
		assertEquals(80, height(tall, R.id.ivCenter));

		SeekBar bar = tall.findViewById(R.id.seekBar1);
		bar.setProgress(40);
		// Back from the editor clears the stretch, disables Apply and shows the handles again
		// without closing the screen.
		tall.onBackPressed();
		assertEquals(0, bar.getProgress());
		assertFalse(tall.findViewById(R.id.btnApply).isEnabled());
		assertEquals(View.VISIBLE, tall.findViewById(R.id.flSlider).getVisibility());
		assertEquals(View.GONE, tall.findViewById(R.id.llEditor).getVisibility());
		assertFalse(tall.isFinishing());

		Screens.clickApply(tall);
		bar.setProgress(40);
		// Close resets the stretch in the same way and brings back the cropper view.
		tall.findViewById(R.id.btnClose).performClick();
		assertEquals(0, bar.getProgress());
		assertEquals(View.VISIBLE, tall.findViewById(R.id.rl_cropper).getVisibility());

		// the bottom handle dragged a row at a time until it stops still leaves a bottom band
		View bottom = tall.findViewById(R.id.thumbBottom);
		Screens.touch(bottom, MotionEvent.ACTION_DOWN, 5, 300);
		// One row per move from 301 to 340; moves that would leave the photo are dropped, so the
		// handle stops short of the bottom edge.
		for (int y = 301; y <= 340; y++) {
			Screens.touch(bottom, MotionEvent.ACTION_MOVE, 5, y);
		}
		Screens.touch(bottom, MotionEvent.ACTION_UP, 5, 340);
		Screens.clickApply(tall);
		assertTrue(height(tall, R.id.ivBottom) >= 1);
		tall.onBackPressed();

		// The Back button is what closes the screen.
		tall.findViewById(R.id.btnBack).performClick();
		assertTrue(tall.isFinishing());
	}
}
