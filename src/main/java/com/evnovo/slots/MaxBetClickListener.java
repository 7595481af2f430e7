/*
 * Sends the last spin's win to the double-up screen: it takes the win out of credit, locks the
 * slot controls and starts DoubleActivity with the amount, awaiting a result under request code 1.
 */
package com.evnovo.slots;

import android.content.Intent;
import android.view.View;

final class MaxBetClickListener implements View.OnClickListener {

	final SlotActivity activity;

	MaxBetClickListener(SlotActivity activity) {
		this.activity = activity;
	}

	/*
	 * button click event (non-Javadoc)
	 * 
	 * @see android.view.View$OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		
		// A tap does nothing unless the last spin won something.
		if (activity.totalWin > 0) {
			
			activity.credit.value -= activity.totalWin;
			activity.wonText.setText("0");
			activity.creditText.setText(String
					.valueOf(activity.credit.value));
			activity.saveCredit();
			
			activity.setButtonsEnabled(false);
			activity.setMaxBetEnabled(false);

			Intent doubleIntent = new Intent(activity,
					DoubleActivity.class);
			doubleIntent.putExtra("current_win", activity.totalWin);
			
			// The win is cleared once it is in the intent, so a second tap cannot open another
			// double-up; the final amount returns through onActivityResult.
			activity.totalWin = 0;

			activity.startActivityForResult(doubleIntent, 1);
		}

	}

}
