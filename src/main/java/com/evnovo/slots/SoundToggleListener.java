/*
 * Flips the activity's sound flag on each tap, passes it to the shared sound manager and swaps the
 * speaker icon to match; the flag starts true, so the first tap mutes.
 */
package com.evnovo.slots;

import android.view.View;

final class SoundToggleListener implements View.OnClickListener {

	final SlotActivity activity;

	SoundToggleListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * toggles sound
	 * 
	 * @see android.view.View$OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {

		activity.soundOn = !activity.soundOn;
		SlotApplication.soundManager.setEnabled(activity.soundOn);

		if (activity.soundOn) {
			activity.soundButton.setImageResource(R.drawable.volume_on);
		} else {
			activity.soundButton.setImageResource(R.drawable.volume_muted);
		}

	}

}
