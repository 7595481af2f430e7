package com.evnovo.slots;

final class DoubleResultThread extends Thread
{
	final DoubleActivity activity;
	
	DoubleResultThread (DoubleActivity activity)
	{
		this.activity = activity;
	}
	
	
	/**
	 * This runs on the UI thread: DoubleActivity.onFinished posts it there.
	 */
	public final void run ()
	{
		//evaluate the result
		if (activity.drawnColor == activity.chosenColor)
		{
			//sound for a correct guess
			SlotApplication.soundManager.play (10);
			// Only a matching colour calls win; on a miss winAmount stays as it is here.
			DoubleActivity.showWin (activity);				
		}
		else
		{
			//sound for a wrong guess
			SlotApplication.soundManager.play (9);
		}
		
		//update display
		activity.digitDisplay.setText (String.valueOf (activity.winAmount));
		
		//re-enable buttons and bets
		DoubleActivity.setButtonsClickable (activity, true);
	}//run
	
}//DoubleResultThread
