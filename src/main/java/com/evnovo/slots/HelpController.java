/*
 * Holds the game activity, its default preferences and a credit holder, and opens the main menu
 * dialog sized to the screen. Building a controller also switches sound on in the shared sound
 * manager.
 */
package com.evnovo.slots;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnovo.display.IntHolder;

public final class HelpController {
	
	public SlotActivity activity;
	
	SharedPreferences prefs;
	
	//credit
	public IntHolder holder;
	
	boolean soundEnabled = true;
	
	public HelpController(SlotActivity activity){
		
		this.activity = activity;
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
		
		this.holder = new IntHolder();
		
		// Since soundEnabled starts true, each new controller turns sound on.
		SlotApplication.soundManager.setEnabled(this.soundEnabled);
	}
	
	public final void showMenu() {
		MainMenuDialog dialog = new MainMenuDialog(this);
		dialog.show();
		// The dialog is sized after show() to 95% of screen width and 75% of height, e.g.
		// 1080x1920 gives 1026x1440.
		int width = this.activity.getResources().getDisplayMetrics().widthPixels;
		int height = this.activity.getResources().getDisplayMetrics().heightPixels;
		dialog.getWindow().setLayout((int) (width * 0.95F), (int) (height * 0.75F));
	}
	
}
