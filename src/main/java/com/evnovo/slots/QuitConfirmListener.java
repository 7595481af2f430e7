package com.evnovo.slots;

import android.content.DialogInterface;

final class QuitConfirmListener implements DialogInterface.OnClickListener {

	final SlotActivity activity;

	QuitConfirmListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * proceeds to default back button handling
	 * 
	 * @see
	 * android.content.DialogInterface$OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Skips the menu override and uses the default back action, closing the activity.
		activity.superOnBackPressed();

	}

}
