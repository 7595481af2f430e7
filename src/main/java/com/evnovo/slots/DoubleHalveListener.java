/*
 * Click handler that moves half the win into the activity's split amount and shows the rest.
 */
package com.evnovo.slots;

import android.view.View;

/**
 * moves half of the win amount aside
 *
 */
final class DoubleHalveListener implements View.OnClickListener
{
	final DoubleActivity activity;
	
	DoubleHalveListener (DoubleActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick (View v)
	{
		// Integer division rounds down, so a win of 7 moves 3 aside and keeps 4.
		int half = activity.winAmount / 2;
		activity.splitAmount += half;
		activity.winAmount -= half;
		activity.digitDisplay.setText (String.valueOf (activity.winAmount));
 	}
}
