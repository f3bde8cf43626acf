// Stand-in for the Appnext ad SDK's interstitial, which no registry reached here serves. It has no
// ad to serve: loading finds none, so the loaded callback never fires and no ad shows.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

	public Interstitial(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
	}

	public void showAd() {
	}
}
