/*
 * A SeekBar laid out, drawn and driven vertically. Measurement and size changes swap width and
 * height so the base class works as if horizontal, drawing rotates the canvas, and touches map
 * vertical position to progress with the top at the maximum. Each constructor casts the context to
 * TouchChangeListener, so the hosting context must implement it or construction throws
 * ClassCastException. Lifting the finger calls TouchUP on that listener.
 */
package com.fennolia.photoslimmerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar{
	TouchChangeListener mlistener;
	public VerticalSeekBar(Context context) {
		super(context);
		mlistener=(TouchChangeListener)context;
	}
	
	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mlistener=(TouchChangeListener)context;
	}
	
	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mlistener=(TouchChangeListener)context;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
	    super.onSizeChanged(h, w, oldh, oldw);
	}
	
	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
	    // The base class measured with the specs swapped, so its result is swapped back for the
	    // real layout.
	    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
	
	@Override
	protected void onDraw(Canvas c) {
	    c.rotate(-90);
	    // After the -90 degree turn about the origin the bar would sit above the canvas; shifting
	    // by minus the height in the rotated frame brings it back into view.
	    c.translate(-getHeight(), 0);

	    super.onDraw(c);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	   if (!isEnabled()) {
	        return false;
	    }

	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        case MotionEvent.ACTION_MOVE:
	            // Distance from the top is taken as a share of the height and subtracted from max.
	            // Example: max 100, height 400, touch at y 100 gives 100 - 25 = 75.
	            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
	            Log.i("Progress",getProgress()+"");
	            // Feeds the swapped size to the base class again so it lays out the thumb for the
	            // new progress.
	            onSizeChanged(getWidth(), getHeight(), 0, 0);
	            break;

	        case MotionEvent.ACTION_UP:
	        	mlistener.TouchUP();
	            
	            break;

	        case MotionEvent.ACTION_CANCEL:
	            break;
	    }
	    // Every action is consumed while enabled, so the later MOVE and UP events reach this view.
	    return true;
	}

}
