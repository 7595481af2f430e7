package com.evnovo.slots;

import android.view.View;

/**
 * Cycles the active payline count from 1 up to the number of payline patterns and relights the
 * lines.
 */
final class LinesClickListener implements View.OnClickListener {
  
	final SlotActivity activity;
  
	LinesClickListener(SlotActivity paramSlotActivity) {
		this.activity = paramSlotActivity;
	}

	public final void onClick(View paramView) {
		SlotApplication.soundManager.playSound(5);
    
		// Max lines = number of payline patterns
		int i = ((int[][])this.activity.model.getReelSymbols()).length;

		// Wraps to 1 after the maximum, so the line count never reaches 0.
		if (this.activity.lines < i)
			this.activity.lines++;
		else
			this.activity.lines = 1;
    
		// Total bet is recomputed here so it always equals lines times bet per line.
		this.activity.totalBet = (this.activity.lines * this.activity.betPerLine);
		this.activity.refreshBet();
    
		this.activity.creditView.setText(String.valueOf(this.activity.credits.value));
    
		// Update lit lines according to number of active lines
		for (int j = 0; j < i; j++)
			if (j < this.activity.lines) {
				// Lines below the active count are lit; the rest are switched off directly.
				this.activity.reelView.enableLine(j);
			} else
				this.activity.reelView.paylines[j].enabled = false;
	}
}
