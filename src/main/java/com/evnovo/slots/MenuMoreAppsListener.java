/*
 * Click handler for the menu's more-apps button: it dismisses the dialog, then starts AppsActivity
 * from the activity held by the dialog's owner.
 */
package com.evnovo.slots;

import android.content.Intent;
import android.view.View;

import com.evnovo.apps.AppsActivity;

/**
 * <p>Listens to more apps button clicks</p> 
 *
 */
final class MenuMoreAppsListener implements View.OnClickListener
{
	final MainMenuDialog dialog;
	
	MenuMoreAppsListener (MainMenuDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onClick (View v)
	{
		dialog.dismiss ();
		final Intent appActivity = new Intent (dialog.owner.activity, AppsActivity.class);
		dialog.owner.activity.startActivity (appActivity);
	}
	
	
}
