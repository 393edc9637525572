/*
 * A two-thumb horizontal slider that maps touch x onto a 0 to scaleMax scale, draws a track with a
 * circle at each thumb and reports to one listener. A gesture picks a thumb on ACTION_DOWN, moves
 * only that thumb on ACTION_MOVE and reports its last value on ACTION_UP or ACTION_CANCEL. The
 * listener has to be set before the view is sized or touched, because these callbacks call it
 * directly.
 */
package com.fennolia.photoslimmerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track with two thumbs whose values run from 0 to the scale's max, index 0 being
 * the left one. The thumbs start at a quarter and three quarters of the range, and each stays at
 * least 1 from either end and from the other thumb.
 */
public class RangeSeekBar extends View {

	public interface RangeSeekBarListener {
		void onCreate(RangeSeekBar bar, int index, float value);

		void onSeek(RangeSeekBar bar, int index, float value);

		void onSeekStart(RangeSeekBar bar, int index, float value);

		void onSeekStop(RangeSeekBar bar, int index, float value);
	}

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float[] values = new float[2];
	private float scaleMax;
	/**
	 * Index of the thumb picked on the last ACTION_DOWN; later MOVE, UP and CANCEL events act on
	 * it.
	 */
	private int current;
	private RangeSeekBarListener listener;

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint.setColor(0xFF757575);
		trackPaint.setStrokeWidth(4);
		thumbPaint.setColor(0xFF1E88E5);
		setScaleRangeMax(100);
	}

	/**
	 * Also moves both thumbs back to their starting values; for example, max 100 gives 25 and 75.
	 */
	public void setScaleRangeMax(float max) {
		scaleMax = max;
		values[0] = max / 4;
		values[1] = max * 3 / 4;
		invalidate();
	}

	public void setListener(RangeSeekBarListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Runs on every size change, so onCreate can be reported more than once.
		listener.onCreate(this, 0, values[0]);
		listener.onCreate(this, 1, values[1]);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cy = getHeight() / 2f;
		canvas.drawLine(0, cy, getWidth(), cy, trackPaint);
		for (float value : values) {
			canvas.drawCircle(value * getWidth() / scaleMax, cy, cy / 2, thumbPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch x is scaled to the range and clamped to 1..scaleMax-1; with width 200 and max 200,
		// an x of 300 becomes 199.
		float value = Math.max(1, Math.min(scaleMax - 1, event.getX() * scaleMax / getWidth()));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// the nearer thumb, or the one on the touch's side where both stand together
			current = value - values[0] < values[1] - value ? 0 : 1;
			listener.onSeekStart(this, current, values[current]);
			break;
		case MotionEvent.ACTION_MOVE:
			// The moved thumb also stays 1 short of the other one: the left thumb stops at 149
			// when the right one is at 150.
			values[current] = current == 0 ? Math.min(value, values[1] - 1) : Math.max(value, values[0] + 1);
			listener.onSeek(this, current, values[current]);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			listener.onSeekStop(this, current, values[current]);
			break;
		}
		// Taking every event keeps MOVE and UP coming to this view after DOWN.
		return true;
	}
}
