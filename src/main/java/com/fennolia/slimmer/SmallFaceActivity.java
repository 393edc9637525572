/*
 * Lets the user drag a 100 px square over the photo in Utils.realBitmap, cut that square out and
 * show it redrawn through a warped mesh on an overlay. onCreate sizes the cropper frame to the
 * bitmap, and onTouch moves the selector and stores its top-left corner in left and top.
 * clickApply reads those fields, so a square taken before any drag starts at (0,0). It builds the
 * 21x21 vertex grid, warps it, draws into a mutable copy and switches to edit mode. onBackPressed
 * undoes that switch and leaves the activity only when not editing.
 */
package com.fennolia.slimmer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

public class SmallFaceActivity extends Activity implements OnTouchListener,
		SeekBar.OnSeekBarChangeListener {
	ImageView iv, ivBG, ivTop;

	/**
	 * left and top are set by onTouch's drag clamp and read by clickApply; imgWidth and imgHeight
	 * are set once in onCreate.
	 */
	int left, top, imgWidth, imgHeight;
	private int _xDelta;
	private int _yDelta;
	FrameLayout rlCropper;
	SeekBar sb;
	RelativeLayout rlApply;
	boolean isEditMode;
	private static final int WIDTH = 20;
	private static final int HEIGHT = 20;
	/**
	 * A 20x20 cell mesh needs 21x21 = 441 vertices, so each vertex array holds 882 floats as x,y
	 * pairs.
	 */
	private static final int COUNT = (WIDTH + 1) * (HEIGHT + 1);
	Bitmap bmpFace;
	private final float[] mVerts = new float[COUNT * 2];
	private final float[] mOrig = new float[COUNT * 2];
	private final Matrix mMatrix = new Matrix();
	private final Matrix mInverse = new Matrix();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_small_face);

		iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(this);
		ivBG = (ImageView) findViewById(R.id.ivBg);
		ivBG.setImageBitmap(Utils.realBitmap);

		rlApply = (RelativeLayout) findViewById(R.id.rlApply);
		rlCropper = (FrameLayout) findViewById(R.id.rl_cropper);

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rlCropper.getLayoutParams();
		// The frame takes the bitmap's pixel size, and the same values bound the drag clamp in
		// onTouch.
		param.width = imgWidth = Utils.realBitmap.getWidth();
		param.height = imgHeight = Utils.realBitmap.getHeight();
		rlCropper.setLayoutParams(param);
		sb = (SeekBar) findViewById(R.id.seekBar1);
		sb.setOnSeekBarChangeListener(this);
		ivTop = (ImageView) findViewById(R.id.ivTop);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			// Keeps the finger's offset from the selector's corner, so a move keeps the grab point
			// under the finger instead of snapping the corner to it.
			_xDelta = X - lParams.leftMargin;
			_yDelta = Y - lParams.topMargin;
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			// The 100 px selector stays on the photo, so clickApply can cut the region under it.
			layoutParams.leftMargin = (left = Math.max(0, Math.min(X - _xDelta, imgWidth - 100)));
			layoutParams.topMargin = (top = Math.max(0, Math.min(Y - _yDelta, imgHeight - 100)));
			layoutParams.rightMargin = -250;
			layoutParams.bottomMargin = -250;
			view.setLayoutParams(layoutParams);
			break;
		}
		// Returning true consumes ACTION_DOWN, so the following MOVE events reach this listener.
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The progress value is not read; any change just sets the overlay to half opacity.
		ivTop.setAlpha(0.5f);
	}

	private static void setXY(float[] array, int index, float x, float y) {
		// Vertex i occupies slots 2i and 2i+1.
		array[index * 2 + 0] = x;
		array[index * 2 + 1] = y;
	}

	public void clickApply(View view) {
		// Needs the bitmap to be at least 100 px in each dimension for this region to fit.
		Bitmap face = Bitmap.createBitmap(Utils.realBitmap, left, top, 100, 100);
		// a mutable copy is needed so the Canvas below can draw into it; the mesh is drawn from
		// the region as it was before the fill
		bmpFace = face.copy(Bitmap.Config.ARGB_8888, true);
		rlApply.setVisibility(View.GONE);
		iv.setVisibility(View.GONE);
		ivTop.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(101, 101);
		parms.topMargin = top;
		parms.leftMargin = left;

		ivTop.setLayoutParams(parms);
		ivTop.setImageBitmap(bmpFace);

		final float bitmapWidth = bmpFace.getWidth();
		final float bitmapHeight = bmpFace.getHeight();
		int index = 0;
		for (int y = 0; y <= HEIGHT; y++) {
			// For a 100 px square the step is 100/20 = 5, so fx and fy run 0, 5, ..., 100; mOrig
			// keeps these rest positions for warp, and mVerts receives the warped ones.
			float fy = bitmapHeight * y / HEIGHT;
			for (int x = 0; x <= WIDTH; x++) {
				float fx = bitmapWidth * x / WIDTH;
				setXY(mVerts, index, fx, fy);
				setXY(mOrig, index, fx, fy);
				index += 1;
			}

		}
		// The mesh is drawn shifted 10 px right and down over a light gray fill.
		mMatrix.setTranslate(10, 10);
		mMatrix.invert(mInverse);
		Canvas canvas = new Canvas(bmpFace);
		canvas.drawColor(Color.LTGRAY);
		canvas.concat(mMatrix);
		canvas.drawBitmapMesh(face, WIDTH, HEIGHT, mVerts, 0, null, 0, null);
		warp(0, 0);
		// setMatrix replaces the matrix instead of adding to it, so the second draw is also offset
		// by 10 px, not 20.
		canvas.setMatrix(mMatrix);
		canvas.drawBitmapMesh(face, WIDTH, HEIGHT, mVerts, 0, null, 0, null);
		ivTop.setImageBitmap(bmpFace);
		isEditMode = true;
		sb.setVisibility(View.VISIBLE);
	}

	// pulls mesh vertices toward (cx, cy), strongest near the point
	private void warp(float cx, float cy) {
		final float K = 10000;
		float[] src = mOrig;
		float[] dst = mVerts;
		for (int i = 0; i < COUNT * 2; i += 2) {
			float x = src[i + 0];
			float y = src[i + 1];
			float dx = cx - x;
			float dy = cy - y;
			float dd = dx * dx + dy * dy;
			float d = (float) Math.sqrt(dd);
			// Pull falls with the cube of distance: the vertex at (5,0) gets 10000/25/5 = 80,
			// while (100,100) gets about 0.0035 and moves about 0.35 px per axis.
			float pull = K / (dd + 0.000001f);
			pull /= (d + 0.000001f);
			// A pull of 1 or more would carry the vertex past the center, so it is placed on the
			// center instead.
			if (pull >= 1) {
				dst[i + 0] = cx;
				dst[i + 1] = cy;
			} else {
				dst[i + 0] = x + dx * pull;
				dst[i + 1] = y + dy * pull;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onBackPressed() {
		// In edit mode, Back restores the selector view instead of closing the activity.
		if (!isEditMode) {
			super.onBackPressed();
			return;
		}
		isEditMode = false;
		rlApply.setVisibility(View.VISIBLE);
		iv.setVisibility(View.VISIBLE);
		ivTop.setVisibility(View.GONE);
		sb.setVisibility(View.GONE);

	}
}
