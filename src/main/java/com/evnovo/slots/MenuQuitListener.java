/*
 * Click handler that dismisses the main menu dialog, then calls exit on the owner's activity.
 */
package com.evnovo.slots;

import android.view.View;

/**
 * <p>quit button click listener</p> 
 *
 */
final class MenuQuitListener implements View.OnClickListener
{
	final MainMenuDialog dialog;
	
	MenuQuitListener (MainMenuDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onClick (View v)
	{
		dialog.dismiss ();
		dialog.owner.activity.exit ();
	}
	
	
}
