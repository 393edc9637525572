// Stand-in for the Google Mobile Ads SDK, which this build does not ship: no event ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
