/*
 * Each click steps the per-line bet 1, 2, 3 and back to 1, then sets the total bet to lines times
 * bet and refreshes the bet and credit text.
 */
package com.evnovo.slots;

import android.view.View;

final class BetClickListener implements View.OnClickListener {
  
	final SlotActivity activity;
  
	BetClickListener(SlotActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SlotApplication.soundManager.play(5);
    
		if (this.activity.betPerLine < 3) {
			this.activity.betPerLine++;
		} else
			this.activity.betPerLine = 1;
		
		this.activity.totalBet = (this.activity.lineCount * this.activity.betPerLine);
		this.activity.updateBetText();
    
		this.activity.creditText.setText(String.valueOf(this.activity.credit.value));
	}
}
