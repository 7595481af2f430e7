/*
 * Closes the quit-confirmation dialog when its "No" button is pressed, leaving the game running.
 */
package com.evnovo.slots;

import android.content.DialogInterface;

final class QuitCancelListener implements
		DialogInterface.OnClickListener {

	final SlotActivity activity;

	QuitCancelListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * cancels dialog
	 * 
	 * @see
	 * android.content.DialogInterface$OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override

	public final void onClick(DialogInterface dialog, int id) {

		// cancel() also fires any cancel listener set on the dialog.
		dialog.cancel();

	}
}
