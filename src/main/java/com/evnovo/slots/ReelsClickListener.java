/*
 * Opens the main menu dialog through the activity's help controller when the reel area is tapped.
 */
package com.evnovo.slots;

import android.view.View;

final class ReelsClickListener implements View.OnClickListener {

	final SlotActivity activity;

	ReelsClickListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * shows the menu
	 * 
	 * @see android.view.View$OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.helpController.showMenu();
	}

}
