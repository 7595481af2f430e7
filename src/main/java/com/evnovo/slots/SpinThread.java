/*
 * Adds the last spin's win to credit, saves it and shows both values. If free spins remain, it
 * uses one and starts the next spin at once; otherwise it re-enables the buttons and plays the win
 * animation when something was won.
 */
package com.evnovo.slots;

final class SpinThread extends Thread {
	final SlotActivity activity;
  
	SpinThread(SlotActivity activity) {
		this.activity = activity;
	}
  
	public final void run() {
		this.activity.credit.value = (this.activity.credit.value + this.activity.totalWin);
		this.activity.saveCredit();
    
		this.activity.wonText.setText(String.valueOf(this.activity.totalWin));
		this.activity.creditText.setText(String.valueOf(this.activity.credit.value));
    
		if (this.activity.freeSpins > 0) {
			this.activity.freeSpins--;
			this.activity.startSpin(true);
		} else {
			this.activity.setButtonsEnabled(true);
      
			if (this.activity.totalWin > 0)
				this.activity.showWinAnimation(true);
		}
	}
}
