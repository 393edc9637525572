/*
 * Lets the user mark a horizontal band of Utils.realBitmap with two draggable handles, stretch
 * that band taller with a seek bar, and store the result back in Utils.realBitmap. onCreate places
 * the handles at a quarter and three quarters of the image height. The two touch listeners move
 * the handles and keep the static topCut, bottomCut and bottomHandleLimit in step so the handles
 * stay apart. clickApply cuts the image into top, center and bottom strips and switches to the
 * editor, after which onProgressChanged redraws the center strip. onBackPressed leaves the editor,
 * and the apply button captures the editor layout as the new image.
 */
package com.fennolia.slimmer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.fennolia.photoslimmerview.TouchChangeListener;

import java.io.File;

public class MakeTallActivity extends Activity implements OnSeekBarChangeListener, OnClickListener, TouchChangeListener {

	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	private int _yDelta;
	/**
	 * topCut holds the top handle's margin, which is also the first row of the band that gets
	 * stretched.
	 */
	public static int topCut = 0;
	/**
	 * These starting values are overwritten in onCreate from the image height before any handle
	 * can move.
	 */
	public static int bottomCut = 180;
	public static int bottomHandleLimit = 150;
	public static File mFileTemp;
	ImageView iv;
	Bitmap src, ic, bmCenter;
	ImageView ivTop, ivBottom, ivCenter;
	FrameLayout flSlider;
	Rect bmpRect;
	TextView tvHeader;
	SeekBar sb;
	Button btnBack, btnApply, btnClose;
	RelativeLayout rlApply, rlCropper;
	LinearLayout llEditor;
	boolean isEditMode;
	/**
	 * thumbH is the divider drawable's height in pixels. bmpH is the largest margin the bottom
	 * handle may reach, half a thumb above the image's last row.
	 */
	private int thumbH;
	private int bmpH;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		src = Utils.realBitmap;
		tvHeader = (TextView)findViewById(R.id.textView1);
		tvHeader.setTypeface(Utils.tf);
		btnBack = (Button)findViewById(R.id.btnBack);
		btnClose = (Button)findViewById(R.id.btnClose);
		btnApply = (Button)findViewById(R.id.btnApply);
		btnBack.setOnClickListener(this);
		btnApply.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the decode only fills outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.divider, options);
		thumbH = options.outHeight; 
		bmpH = src.getHeight() - thumbH/2; 
		ivTop = (ImageView)findViewById(R.id.thumbTop);
		ivBottom = (ImageView)findViewById(R.id.thumbBottom);
		ivTop.setOnTouchListener(topTouch);
		ivBottom.setOnTouchListener(bottomTouch);
		ic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		iv = (ImageView) findViewById(R.id.imageView1);
		iv.setImageBitmap(Utils.realBitmap);
		rlApply = (RelativeLayout)findViewById(R.id.rlApply);
		rlCropper = (RelativeLayout)findViewById(R.id.rl_cropper);
		llEditor = (LinearLayout)findViewById(R.id.llEditor);
		sb = (SeekBar)findViewById(R.id.seekBar1);
		sb.setOnSeekBarChangeListener(this);
		flSlider = (FrameLayout)findViewById(R.id.flSlider);
		// Example: for an 800-row image, topValue is 400 - 200 = 200 and bottomValue is 400 + 200
		// = 600.
		int topValue = src.getHeight()/2 - src.getHeight()/4;
		int bottomValue = src.getHeight()/2 + src.getHeight()/4;
		FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams)ivTop.getLayoutParams();
		lp1.topMargin = topValue;
		topCut = topValue;
		ivTop.setLayoutParams(lp1);
		FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)ivBottom.getLayoutParams();
		// bottomCut is the top handle's lower limit and the bottom edge of the stretched band, so
		// it must match the bottom handle's starting margin.
		bottomCut = bottomValue;
		lp2.topMargin =  bottomCut;
		ivBottom.setLayoutParams(lp2);
		// bottomHandleLimit is the bottom handle's upper limit. It starts at the top handle's
		// margin so neither handle can cross the other.
		bottomHandleLimit = topValue;

	}

	OnTouchListener topTouch = new OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			// Only the raw screen Y is read, so dragging is vertical only. Raw coordinates keep the
			// finger offset valid while the view itself moves.
			final int Y = (int) event.getRawY();
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				view.setBackgroundResource(R.drawable.spring_up_arrow_presed);
				FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
				// _yDelta is shared with bottomTouch. Each ACTION_DOWN resets it to the finger's
				// offset from the touched handle, so a move sets the margin to rawY - _yDelta.
				_yDelta = Y - lParams.topMargin;
				break;

			case MotionEvent.ACTION_UP:
				view.setBackgroundResource(R.drawable.spring_up_arrow_unpresed);
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				break;

			case MotionEvent.ACTION_POINTER_UP:
				break;

			case MotionEvent.ACTION_MOVE:
				int curY = Y - _yDelta;
				// The top handle stays below row 0 and more than one thumb height above bottomCut.
				// Example: with bottomCut 620 and thumbH 40, margins 1 through 579 are accepted.
				if(curY < bottomCut - thumbH && curY > 0){

					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
					topCut = curY;
					layoutParams.topMargin = topCut;
					// bottomTouch adds thumbH to this limit, so the bottom handle's margin must
					// stay more than thumbH - 20 pixels below the top handle's.
					bottomHandleLimit = topCut - 20;
					view.setLayoutParams(layoutParams);

				}
				break;
			}
			return true;
		}
	};

	OnTouchListener bottomTouch = new OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			final int Y = (int) event.getRawY();
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:
				view.setBackgroundResource(R.drawable.spring_down_arrow_presed);
				FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
				_yDelta = Y - lParams.topMargin;
				break;

			case MotionEvent.ACTION_UP:
				view.setBackgroundResource(R.drawable.spring_down_arrow_unpresed);
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				break;

			case MotionEvent.ACTION_POINTER_UP:
				break;

			case MotionEvent.ACTION_MOVE:

				int curY = Y - _yDelta;
				// Example: topCut 200 and thumbH 40 give bottomHandleLimit 180, so margins from
				// 221 up to bmpH - 1 are accepted.
				if(curY > bottomHandleLimit + thumbH  &&  curY < bmpH){

					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
					bottomCut = curY;
					layoutParams.topMargin = bottomCut;
					// The band's lower edge, and the top handle's limit, use this row 20 pixels
					// below the handle's margin rather than the margin itself.
					bottomCut = bottomCut + 20;
					view.setLayoutParams(layoutParams);
				}
				break;
			}
			return true;
		}
	};

	
	 @Override 
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		  // The header shows the raw progress until onStopTrackingTouch or TouchUP sets it back to
		  // "Spring".
		  tvHeader.setText(progress+"%");
			// Relies on clickApply having set bmCenter, bmpRect and ivCenter. Because bmpRect
			// spans the whole strip, the draw scales it only vertically, into height + progress/2
			// rows. Example: a 420-row strip at progress 60 becomes 450 rows with the same width.
			RectF dstrec = new RectF(0, 0, bmCenter.getWidth(),
					bmCenter.getHeight()+progress/2);
			Bitmap bm = Bitmap.createBitmap((int) dstrec.right,
					(int) dstrec.bottom, Config.ARGB_8888);
			Canvas cn = new Canvas(bm);
			cn.drawBitmap(bmCenter, bmpRect, dstrec, null);
			ivCenter.setImageBitmap(bm);
			 
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			tvHeader.setText("Spring");
		}

		public void clickApply(View view){

		btnApply.setEnabled(true);
		try {
			// Up to Honeycomb the alpha is set with a zero-length AlphaAnimation whose fillAfter
			// keeps the end value; later levels call setAlpha. Full alpha shows the apply button
			// as enabled.
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB) {
				AlphaAnimation alphaup = new AlphaAnimation(0.5f, 1.0f);
				alphaup.setDuration(0);
				alphaup.setFillAfter(true);
				btnApply.startAnimation(alphaup);
			} else {
				btnApply.setAlpha(1.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

			rlApply.setVisibility(View.GONE);
			rlCropper.setVisibility(View.GONE);
			flSlider.setVisibility(View.GONE);
			btnBack.setVisibility(View.GONE);
			btnClose.setVisibility(View.VISIBLE);
			llEditor.setVisibility(View.VISIBLE);
			isEditMode = true;
			sb.setVisibility(View.VISIBLE);
			
			// Raising either cut to 1 keeps the top strip at least one row tall, since
			// Bitmap.createBitmap rejects a zero height. Example: topCut 200, bottomCut 620 and an
			// 800-row image give strips of 200, 420 and 180 rows.
			int top = topCut;
			int bottom = bottomCut;
			
			if(top < 1){
				top = 1;
			}
			if(bottom < 1){
				bottom = 1;
			}
			// The three strips cover rows [0, top), [top, bottom) and [bottom, height)
			// without overlap.
			Bitmap bmTop = Bitmap.createBitmap(src,  0, 0, src.getWidth(), top);
			bmCenter = Bitmap.createBitmap(src,  0, top, 
					src.getWidth(), bottom - top);
			bmpRect = new Rect(0,0,bmCenter.getWidth(),bmCenter.getHeight());
			Bitmap bmBottom = Bitmap.createBitmap(src, 0, bottom,
					src.getWidth(), src.getHeight() - bottom);
			ImageView topImage = (ImageView) findViewById(R.id.ivTop);
			ivCenter = (ImageView) findViewById(R.id.ivCenter);
			ImageView bottomImage = (ImageView) findViewById(R.id.ivBottom);
			topImage.setImageBitmap(bmTop);
			ivCenter.setImageBitmap(bmCenter);
			bottomImage.setImageBitmap(bmBottom);
	}
		@Override
		@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
		public void onBackPressed() {
			

				if (isEditMode) {
					// Going from a nonzero progress to 0 fires onProgressChanged, which redraws
					// the center strip at its cut height before the editor is hidden.
					sb.setProgress(0);
					// Dims the apply button to half alpha, using the same version split as
					// clickApply.
					btnApply.setEnabled(false);
					try {
						if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.HONEYCOMB) {
							AlphaAnimation alphaup = new AlphaAnimation(1.0f, 0.5f);
							alphaup.setDuration(0);
							alphaup.setFillAfter(true);
							btnApply.startAnimation(alphaup);
						} else {
							btnApply.setAlpha(0.5f);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Set after setProgress because onProgressChanged may just have written "0%"
					// into the header.
					tvHeader.setText("Spring");
					btnBack.setVisibility(View.VISIBLE);
					btnClose.setVisibility(View.GONE);
					isEditMode = false;
					rlApply.setVisibility(View.VISIBLE);
					rlCropper.setVisibility(View.VISIBLE);
					flSlider.setVisibility(View.VISIBLE);
					llEditor.setVisibility(View.GONE);
					sb.setVisibility(View.GONE);
				} else {
					super.onBackPressed();

				}
		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnApply:
			// The cache is enabled only long enough to snapshot llEditor, whose three image views
			// hold the strips with the stretched center. The bitmap goes to Utils.realBitmap, and
			// the caller gets RESULT_OK.
			llEditor.setDrawingCacheEnabled(true);
			Utils.realBitmap = Bitmap.createBitmap(llEditor.getDrawingCache());
			llEditor.setDrawingCacheEnabled(false);
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.btnClose:
			// Close acts like Back: in edit mode it returns to the handle screen without finishing
			// the activity.
			onBackPressed();
		default:
			break;
		}
	}
	@Override
	public void TouchUP() {
		tvHeader.setText("Spring");
		
	}

}
