package com.evnovo.slots;

final class SpinThread extends Thread {
	final SlotActivity activity;
  
	SpinThread(SlotActivity paramSlotActivity) {
		this.activity = paramSlotActivity;
	}
  
	public final void run() {
		// Adds the win and saves credits before the next free spin, so the win is kept even if
		// that spin is cut short.
		this.activity.credits.value = (this.activity.credits.value + this.activity.winAmount);
		this.activity.saveCredits();
    
		this.activity.winView.setText(String.valueOf(this.activity.winAmount));
		this.activity.creditView.setText(String.valueOf(this.activity.credits.value));
    
		// Each free spin consumes one; buttons stay disabled until none remain.
		if (this.activity.freeSpins > 0) {
			this.activity.freeSpins--;
			SlotActivity.spin(this.activity, true);
		} else {
			this.activity.setButtonsEnabled(true);
      
			if (this.activity.winAmount > 0)
				this.activity.showWinAnimation(true);
		}
	}
}
