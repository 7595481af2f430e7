package com.evnovo.slots;

/**
 * Subclasses supply the symbols, pay table and result logic that the views and threads read.
 */
public abstract class SlotModel 
{
	/**
	 * return the animation/image images for each reel
	 */
	public abstract int[] getImageIds ();

	
	/**
	 * return the internal representation of the animation/image for each reel
	 */
	public abstract Object getReelSymbols ();

	
	/**
	 * return the 5 symbols on each row
	 */
	public abstract int[] getReelRow (int reelIndex);

	
	/**
	 * return the payTable representation
	 */
	public abstract Object getPayTable ();
	
	
	/**
	 * return the result configuration as represented in this model
	 */
	public abstract ReelState evaluate (int[] reelStops);
	
}
