/*
 * Static holder for values that the screens share without intents, with helpers that turn a
 * content Uri into a file path and pick a power-of-two decode sample size.
 */
package com.fennolia.slimmer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * State shared between the screens: the title font, the screen size and the photo being edited.
 */
public class Utils {
	public static Typeface tf;
	public static int w, h;
	public static Bitmap realBitmap;

	/**
	 * Returns the MediaStore DATA column for the Uri, or null where the lookup finds nothing.
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj,
				null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// A result with no rows gives null, and the finally block closes the cursor on every
			// path.
			if (!cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} finally {
			cursor.close();
		}
	}

	/**
	 * The largest power of two that outWidth and outHeight can both be divided by while each
	 * stays at least the requested size.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Starts at 1, so a photo smaller than the request is decoded at full size.
		int inSampleSize = 1;
		// For example, 1280x960 with a request of 320x470 gives 2: 640x480 still covers the
		// request, but at 4 the height of 240 falls below 470.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
