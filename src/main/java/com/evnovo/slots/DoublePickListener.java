package com.evnovo.slots;

import android.view.View;

/**
 * starts the double-up pick if there is something to play for
 *
 */
final class DoublePickListener implements View.OnClickListener
{
	final DoubleActivity activity;
	
	DoublePickListener (DoubleActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick (View v)
	{
		// Nothing happens when there is nothing won to play for.
		if (activity.winAmount != 0)
		{
			// Buttons stay disabled until the result thread enables them again.
			DoubleActivity.setButtonsClickable (activity, false);
			DoubleActivity.pickColor (activity, 1);
		}
 	}
}
