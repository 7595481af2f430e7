/*
 * Starts loading a fresh interstitial ad through the activity whenever a shown one is closed.
 */
package com.evnovo.slots;

import com.google.android.gms.ads.AdListener;

final class AdCloseListener extends AdListener {

	final SlotActivity activity;

	AdCloseListener(SlotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		activity.loadAd();
	}

}
