/*
 * Each click steps the active line count up to the number of payline patterns and wraps to 1,
 * recomputes the total bet and refreshes the text. With SlotRules' 18 patterns, 18 wraps to 1.
 */
package com.evnovo.slots;

import android.view.View;

final class LinesClickListener implements View.OnClickListener {
  
	final SlotActivity activity;
  
	LinesClickListener(SlotActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SlotApplication.soundManager.play(5);
    
		// Max lines = number of payline patterns
		int maxLines = ((int[][])this.activity.model.getPaylines()).length;

		if (this.activity.lineCount < maxLines)
			this.activity.lineCount++;
		else
			this.activity.lineCount = 1;
    
		this.activity.totalBet = (this.activity.lineCount * this.activity.betPerLine);
		this.activity.updateBetText();
    
		this.activity.creditText.setText(String.valueOf(this.activity.credit.value));
    
		// Update lit lines according to number of active lines
		for (int j = 0; j < maxLines; j++)
			if (j < this.activity.lineCount) {
				this.activity.reelView.selectLine(j);
			} else
				this.activity.reelView.lines[j].selected = false;
	}
}
