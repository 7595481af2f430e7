/*
 * Carries the main layout's pixel width and height, from which the activity sizes its rows.
 */
package com.evnovo.slots;

final class ReelDimensions {

	final SlotActivity activity;
	
	float width;
	float height;

	public ReelDimensions(SlotActivity activity,
			float width, float height) {
		this.activity = activity;
		
		this.width = width;
		this.height = height;
	}
	
}
