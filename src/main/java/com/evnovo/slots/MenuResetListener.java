/*
 * Click handler that dismisses the main menu dialog, then calls resetCredit on the owner's
 * activity.
 */
package com.evnovo.slots;

import android.view.View;

/**
 * <p>reset button click listener</p> 
 *
 */
final class MenuResetListener implements View.OnClickListener
{
	final MainMenuDialog dialog;
	
	MenuResetListener (MainMenuDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onClick (View v)
	{
		dialog.dismiss ();
		dialog.owner.activity.resetCredit ();
	}
	
	
}
