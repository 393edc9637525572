/*
 * Edits Utils.realBitmap in two modes. In crop mode the range bar, scaled to the source width,
 * records leftCut and rightCut. Apply cuts the source into three strips shown in llEditor and
 * switches to edit mode, where each seek bar change redraws only the centre strip. Done snapshots
 * llEditor into Utils.realBitmap and returns RESULT_OK, while Back in edit mode returns to crop
 * mode instead of leaving.
 */
package com.fennolia.slimmer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.fennolia.photoslimmerview.RangeSeekBar;

import java.io.File;

/**
 * Cuts src into three vertical strips at x = leftCut and x = rightCut, which are chosen on the
 * range bar. The seek bar then narrows the centre strip.
 */
public class MakeSlimActivity extends Activity implements
		OnSeekBarChangeListener {

	SeekBar sb;
	ImageView ivCenter, iv;
	RelativeLayout rlApply;
	Bitmap src, bmCenter;
	RelativeLayout rlCropper;
	LinearLayout llEditor;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	public static File mFileTemp;
	RangeSeekBar rangeSeekBar1;
	/**
	 * Source pixel columns from the range bar thumbs; both stay 0 until the bar reports a value.
	 */
	private int leftCut, rightCut;
	/**
	 * True from Apply until Back or Done.
	 */
	boolean isEditMode;
	/**
	 * The whole of bmCenter, used as the source rectangle when drawing it narrowed.
	 */
	Rect bmpRect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_make_slim);

		// The same bitmap object as Utils.realBitmap, not a copy; all strips are cut from it.
		src = Utils.realBitmap;

		iv = (ImageView) findViewById(R.id.imageView1);
		iv.setImageBitmap(Utils.realBitmap);

		rlApply = (RelativeLayout) findViewById(R.id.rlApply);
		rlCropper = (RelativeLayout) findViewById(R.id.rl_cropper);
		llEditor = (LinearLayout) findViewById(R.id.llEditor);
		sb = (SeekBar) this.findViewById(R.id.seekBar1);
		sb.setOnSeekBarChangeListener(this);
		rangeSeekBar1 = (RangeSeekBar) findViewById(R.id.slim_rangeSeekBar1);
		// With the maximum set to the source width, thumb values are pixel columns.
		rangeSeekBar1.setScaleRangeMax(src.getWidth());
		rangeSeekBar1.setListener(rangeListener);

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Needs bmCenter and bmpRect, which only clickApply sets. Width shrinks by half the
		// progress, but never below 1. Example: a 200-wide strip at progress 101 becomes 150,
		// since integer division drops the remainder.
		RectF rect = new RectF(0, 0, Math.max(1, bmCenter.getWidth() - progress / 2),
				bmCenter.getHeight());
		// drawBitmap scales the whole centre strip into the narrower rectangle, so it is squeezed
		// sideways rather than cropped; the height stays the same.
		Bitmap result = Bitmap.createBitmap((int) rect.right, (int) rect.bottom,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(result);
		c.drawBitmap(bmCenter, bmpRect, rect, null);
		ivCenter.setImageBitmap(result);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	private RangeSeekBar.RangeSeekBarListener rangeListener = new RangeSeekBar.RangeSeekBarListener() {

		@Override
		public void onCreate(RangeSeekBar bar, int index, float value) {
			// Reports from onCreate are handled the same way as seeks.
			onSeek(bar, index, value);
		}

		@Override
		public void onSeek(RangeSeekBar bar, int index, float value) {
			// Thumb 0 sets leftCut; any other index sets rightCut.
			if (index == 0) {
				leftCut = (int) value;

			} else {
				rightCut = (int) value;

			}
		}

		@Override
		public void onSeekStart(RangeSeekBar bar, int index, float value) {

		}

		@Override
		public void onSeekStop(RangeSeekBar bar, int index, float value) {

		}
	};

	public void clickApply(View v) {
		rlApply.setVisibility(View.GONE);
		rlCropper.setVisibility(View.GONE);
		llEditor.setVisibility(View.VISIBLE);
		isEditMode = true;
		sb.setVisibility(View.VISIBLE);
		// Needs 0 < leftCut < rightCut < src width. A zero or negative strip width makes
		// createBitmap throw.
		Bitmap bmTop = Bitmap.createBitmap(src, 0, 0, leftCut, src.getHeight());
		bmCenter = Bitmap.createBitmap(src, leftCut, 0, rightCut - leftCut, src.getHeight());
		bmpRect = new Rect(0, 0, bmCenter.getWidth(), bmCenter.getHeight());
		// The right strip runs from rightCut to the source's right edge.
		Bitmap bmBottom = Bitmap.createBitmap(src, rightCut, 0, src.getWidth()
				- rightCut, src.getHeight());

		ImageView ivTop = (ImageView) findViewById(R.id.ivTop);
		ivCenter = (ImageView) findViewById(R.id.ivCenter);
		ImageView ivBottom = (ImageView) findViewById(R.id.ivBottom);

		// The outer strips stay as cut; only ivCenter changes when the seek bar moves.
		ivTop.setImageBitmap(bmTop);
		ivCenter.setImageBitmap(bmCenter);
		ivBottom.setImageBitmap(bmBottom);
	}

	public void clickDone(View v) {
		// Before Apply there is nothing to hand back.
		if (!isEditMode) {
			return;
		}
		// The result is what the layout displays, strips side by side with the narrowed centre, at
		// the views' on-screen size.
		llEditor.setDrawingCacheEnabled(true);
		Utils.realBitmap = Bitmap.createBitmap(llEditor.getDrawingCache());
		llEditor.setDrawingCacheEnabled(false);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (!isEditMode) {
			super.onBackPressed();
		} else {
			// The cuts and strips stay as they were, so Apply can be pressed again without moving
			// the range bar.
			isEditMode = false;
			rlApply.setVisibility(View.VISIBLE);
			rlCropper.setVisibility(View.VISIBLE);
			llEditor.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);

		}
	}
}
