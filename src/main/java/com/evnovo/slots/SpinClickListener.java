/*
 * Handles the spin button: once a random number of spins has passed and an interstitial ad is
 * loaded, it shows the ad instead; otherwise it starts a paid spin and counts it.
 */
package com.evnovo.slots;

import android.view.View;

final class SpinClickListener implements View.OnClickListener {

	final SlotActivity activity;

	SpinClickListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * spin click listener (non-Javadoc)
	 * 
	 * @see android.view.View$OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {

		// The threshold lies in 0 to 149; if no ad has loaded yet, spins go on and the count keeps
		// rising.
		if (activity.spinCount >=activity. adThreshold
				&& activity.interstitialAd.isLoaded() ) {
			
			// The tap that shows the ad does not spin; the count restarts and a new threshold is
			// drawn.
			activity.interstitialAd.show();
			activity.spinCount = 0;
			activity.adThreshold = activity.random.nextInt(150);
			
		} else {
			activity.startSpin(false);
			activity.spinCount++;
		}

	}

}
