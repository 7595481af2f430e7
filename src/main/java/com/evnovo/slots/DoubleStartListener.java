package com.evnovo.slots;

import android.view.View;

/**
 * starts the double-up game
 *
 */
final class DoubleStartListener implements View.OnClickListener
{
	final DoubleActivity activity;
	
	DoubleStartListener (DoubleActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick (View v)
	{
		// Every click hands back the win plus the split and closes the screen.
		DoubleActivity.finishWithResult (activity);
 	}
}
