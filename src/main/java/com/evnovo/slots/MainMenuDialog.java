package com.evnovo.slots;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * this class describes how the main menu dialog initializes and operates
 *
 */
public final class MainMenuDialog extends Dialog
{
	/*
	 * internal reference to the help controller
	 */
	HelpController owner;
	
	
	/**
	 * the constructor.
	 * @param owner the controller holding the activity
	 */
	public MainMenuDialog (HelpController owner) 
	{
		// The theme makes the dialog full screen and see-through, drawn over the activity.
		super (owner.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.owner = owner;
	}

	

	/*
	 * overriden to set up the menu buttons
	 * (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	protected final void onCreate (Bundle savedInstanceState)
	{
    	// requestWindowFeature is called after super.onCreate but still before setContentView.
    	super.onCreate (savedInstanceState);

    	//hide the title
    	this.requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView (R.layout.dlg_main_menu);
		
        
        //reset button
        Button btn = (Button) findViewById (R.id.btn_reset);
        btn.setOnClickListener (new MenuResetListener (this));
        
        //quit button
        btn = (Button) findViewById (R.id.btn_quit);
        btn.setOnClickListener (new MenuQuitListener (this));
        
        //more apps button
        btn = (Button) findViewById (R.id.btn_more_apps);
        // Below API 11 the more apps button is hidden rather than given a listener.
        if (Build.VERSION.SDK_INT>=11)
        	btn.setOnClickListener (new MenuMoreAppsListener (this));
        else
        	btn.setVisibility (View.GONE);
        
        
        
	}
	

}
