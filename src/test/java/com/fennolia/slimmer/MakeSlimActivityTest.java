/*
 * Robolectric tests of MakeSlimActivity: dragging the two thumbs of the range bar chooses the cut
 * columns, applying splits the photo into three image views, the seek bar narrows the centre one,
 * and back presses step from editor to cutter to closing. The range bar is as wide as the photo,
 * 200, so a touch at x maps straight onto a column.
 */
package com.fennolia.slimmer;

import static com.fennolia.slimmer.Screens.clickApply;
import static com.fennolia.slimmer.Screens.shown;
import static com.fennolia.slimmer.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.fennolia.photoslimmerview.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MakeSlimActivityTest {

	/**
	 * One whole gesture at y 5: the bar picks its thumb from x on DOWN, moves it once to toX and
	 * stops on UP.
	 */
	private static void drag(View view, float x, float toX) {
		touch(view, MotionEvent.ACTION_DOWN, x, 5);
		touch(view, MotionEvent.ACTION_MOVE, toX, 5);
		touch(view, MotionEvent.ACTION_UP, toX, 5);
	}

	private static int width(Activity screen, int id) {
		return shown(screen, id).getWidth();
	}

	@Test
	public void narrowsTheStripBetweenTheCutsAndHandsItBack() {
		ImageAction photoScreen = Screens.photoScreen(Screens.photo(200, 160));
		MakeSlimActivity slim = Screens.open(photoScreen, R.id.btnSlim, MakeSlimActivity.class);
		View range = slim.findViewById(R.id.slim_rangeSeekBar1);
		// With the bar 200 wide, the thumbs start at columns 50 and 150.
		assertEquals(200, range.getWidth());
		// The touch at 50 takes the left thumb to 40, and the touch at 150 takes the right one to
		// 170, giving strips of 40, 130 and 30.
		drag(range, 50, 40);
		drag(range, 150, 170);

		clickApply(slim);
		assertEquals(View.VISIBLE, slim.findViewById(R.id.llEditor).getVisibility());
		assertEquals(View.VISIBLE, slim.findViewById(R.id.seekBar1).getVisibility());
		assertEquals(40, width(slim, R.id.ivTop));
		assertEquals(130, width(slim, R.id.ivCenter));
		assertEquals(30, width(slim, R.id.ivBottom));

		((SeekBar) slim.findViewById(R.id.seekBar1)).setProgress(40);
		// Progress 40 takes 20 columns off the centre strip, and the photo handed back is narrower
		// by the same 20, from 200 to 180.
		assertEquals(110, width(slim, R.id.ivCenter));
		assertEquals(180, Screens.handBack(photoScreen, slim).getWidth());
	}

	@Test
	public void doneWaitsForApplyWhichCutsAtTheStartingThumbsAndBackReturnsToThem() {
		MakeSlimActivity slim = Screens.open(Screens.photoScreen(Screens.photo(200, 160)), R.id.btnSlim, MakeSlimActivity.class);
		// A bare click while the cut is still being chosen leaves the screen open.
		slim.findViewById(R.id.btnApply).performClick();
		assertFalse(slim.isFinishing());

		clickApply(slim);
		// With untouched thumbs, the cuts fall at 50 and 150.
		assertEquals(50, width(slim, R.id.ivTop));
		assertEquals(100, width(slim, R.id.ivCenter));

		// The first back press leaves the editor for the cutter instead of closing the screen.
		slim.onBackPressed();
		assertFalse(slim.isFinishing());
		assertEquals(View.VISIBLE, slim.findViewById(R.id.rl_cropper).getVisibility());
		assertEquals(View.VISIBLE, slim.findViewById(R.id.rlApply).getVisibility());
		assertEquals(View.GONE, slim.findViewById(R.id.llEditor).getVisibility());

		// thumbs 10 apart: the strip narrows to 1 and no further
		drag(slim.findViewById(R.id.slim_rangeSeekBar1), 50, 140);
		clickApply(slim);
		assertEquals(10, width(slim, R.id.ivCenter));
		((SeekBar) slim.findViewById(R.id.seekBar1)).setProgress(100);
		assertEquals(1, width(slim, R.id.ivCenter));
		// From the editor, one back press returns to the cutter and the second one closes the
		// screen.
		slim.onBackPressed();
		slim.onBackPressed();
		assertTrue(slim.isFinishing());
	}

	@Test
	public void rangeBarReportsTheDraggedThumbWhichStopsOneShortOfTheOtherAndTheEnds() {
		MakeSlimActivity slim = Screens.open(Screens.photoScreen(Screens.photo(200, 160)), R.id.btnSlim, MakeSlimActivity.class);
		RangeSeekBar range = slim.findViewById(R.id.slim_rangeSeekBar1);
		final List<String> events = new ArrayList<>();
		// Set after the bar was laid out, so no create events reach this list.
		range.setListener(new RangeSeekBar.RangeSeekBarListener() {
			public void onCreate(RangeSeekBar bar, int index, float value) {
				events.add("create " + index + " " + value);
			}

			public void onSeek(RangeSeekBar bar, int index, float value) {
				events.add("seek " + index + " " + value);
			}

			public void onSeekStart(RangeSeekBar bar, int index, float value) {
				events.add("start " + index + " " + value);
			}

			public void onSeekStop(RangeSeekBar bar, int index, float value) {
				events.add("stop " + index + " " + value);
			}
		});
		// A touch at 60 is nearer the left thumb at 50; pushed to 190, it stops at 149, one short
		// of the right thumb at 150.
		drag(range, 60, 190);
		// At 160, 160-149 is not less than 150-160, so the right thumb moves; x 300 clamps it to
		// 199, one short of the end.
		drag(range, 160, 300);
		// At 100, 100-149 is less than 199-100, so the left thumb moves; x -20 clamps it to 1.
		drag(range, 100, -20);
		assertEquals(List.of("start 0 50.0", "seek 0 149.0", "stop 0 149.0",
				"start 1 150.0", "seek 1 199.0", "stop 1 199.0",
				"start 0 149.0", "seek 0 1.0", "stop 0 1.0"), events);
	}
}
