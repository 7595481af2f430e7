package com.evnovo.slots;

import android.view.View;

final class DoubleActivityClickListener implements View.OnClickListener {

	final DoubleActivity activity;

	DoubleActivityClickListener(DoubleActivity activity) {
		this.activity = activity;
	}

	/*
	 * button click event
	 * 
	 * @see
	 * android.view.View$OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// Doubling is allowed only while a win is held; the 0 passed to pickColor is red, the
		// heart.
		if (this.activity.winAmount != 0) {
			DoubleActivity.setButtonsClickable(this.activity, false);
			DoubleActivity.pickColor(this.activity, 0);
		}
	}

}
