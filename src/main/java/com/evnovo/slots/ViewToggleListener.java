/*
 * Swaps the layout's content between the reel board and the pay table view on each click. Each
 * swap builds a fresh view from the activity's model and tests only the first child to choose
 * which one to show.
 */
package com.evnovo.slots;

import android.view.View;
import android.widget.LinearLayout;

final class ViewToggleListener implements View.OnClickListener {
  
	final SlotActivity activity;
  
	private final LinearLayout layout;
  
	ViewToggleListener(SlotActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	public final void onClick(View v) {
		if ((this.layout.getChildAt(0) instanceof ReelBoardView)) {
			this.layout.removeAllViews();
			this.layout.addView(new PaytableView(this.activity, this.activity.model));
		} else {
			this.layout.removeAllViews();
			this.layout.addView(new ReelBoardView(this.activity, this.activity.model));
		}
	}
}
