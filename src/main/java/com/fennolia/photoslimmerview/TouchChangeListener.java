/*
 * A single callback with no arguments, so it carries no touch position.
 */
package com.fennolia.photoslimmerview;

/**
 * Told by VerticalSeekBar when the finger is lifted.
 */
public interface TouchChangeListener {
	void TouchUP();
}
