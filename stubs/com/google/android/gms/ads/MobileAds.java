// Stand-in for the Google Mobile Ads SDK, which this build does not ship: no ad service runs here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	/**
	 * The ID is ignored; the SDK's initialize sets up ads for it.
	 */
	public static void initialize(Context context, String applicationId) {
	}
}
