/*
 * Drives SmallFaceActivity end to end: drags the selector over a 200 by 160 test photo, applies,
 * and checks where the result view sits, what pixels it shows and how its seek bar sets alpha. It
 * then checks that back returns to selection and that the selector is clamped inside the photo.
 */
package com.fennolia.slimmer;

import static com.fennolia.slimmer.Screens.clickApply;
import static com.fennolia.slimmer.Screens.shown;
import static com.fennolia.slimmer.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics make canvas drawing produce the real pixels that getPixel reads below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallFaceActivityTest {

	@Test
	public void showsTheWarpedRegionUnderTheSelectorAndBackReturnsToIt() {
		Utils.realBitmap = Screens.photo(200, 160);
		SmallFaceActivity face = Robolectric.buildActivity(SmallFaceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SmallFaceActivity.class)).setup().get();
		View selector = face.findViewById(R.id.imageView1);
		// Dragging from (10,10) to (60,40) moves the selector by (50,30), which reappear as the
		// result's margins.
		touch(selector, MotionEvent.ACTION_DOWN, 10, 10);
		touch(selector, MotionEvent.ACTION_MOVE, 60, 40);
		touch(selector, MotionEvent.ACTION_UP, 60, 40);

		clickApply(face);
		View result = face.findViewById(R.id.ivTop);
		assertEquals(View.VISIBLE, result.getVisibility());
		assertEquals(View.GONE, selector.getVisibility());
		FrameLayout.LayoutParams over = (FrameLayout.LayoutParams) result.getLayoutParams();
		assertEquals(50, over.leftMargin);
		assertEquals(30, over.topMargin);
		// the fill shows only where both meshes, moved in by 10, leave the edge bare;
		// photo x 50..150 holds the colour bands left of x 100 and blue right of it
		Bitmap warped = shown(face, R.id.ivTop);
		assertEquals(0xFFCCCCCC, warped.getPixel(5, 5));
		// At offset (50,30), pixel (45,30) lies over photo (95,60): green band, just left of the
		// blue half.
		assertEquals(Color.GREEN, warped.getPixel(45, 30));
		assertEquals(Color.BLUE, warped.getPixel(65, 80));
		assertEquals(Color.BLUE, warped.getPixel(90, 90));

		SeekBar bar = face.findViewById(R.id.seekBar1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Progress 50 is expected to give alpha 0.5.
		bar.setProgress(50);
		assertEquals(0.5f, result.getAlpha(), 0f);

		// The first back only undoes Apply and must not finish the activity.
		face.onBackPressed();
		assertEquals(View.VISIBLE, selector.getVisibility());
		assertEquals(View.VISIBLE, face.findViewById(R.id.rlApply).getVisibility());
		assertEquals(View.GONE, result.getVisibility());
		assertFalse(face.isFinishing());

		// dragged past the photo's corner, the selector stops where the region still fits
		touch(selector, MotionEvent.ACTION_DOWN, 60, 40);
		// Moving by (340,360) overshoots; margins stop at 200-100 and 160-100 for the 100-pixel
		// region.
		touch(selector, MotionEvent.ACTION_MOVE, 400, 400);
		clickApply(face);
		over = (FrameLayout.LayoutParams) result.getLayoutParams();
		assertEquals(100, over.leftMargin);
		assertEquals(60, over.topMargin);
		face.onBackPressed();
		// With the result already undone, this second back finishes the activity.
		face.onBackPressed();
		assertTrue(face.isFinishing());
	}
}
