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
	 * return the payline patterns: one row index (0 to 2) per reel for each line
	 */
	public abstract Object getPaylines ();

	
	/**
	 * return how many frames of each symbol the given reel carries
	 */
	public abstract int[] getSymbolCounts (int reelIndex);

	
	/**
	 * return the payTable representation
	 */
	public abstract Object getPayTable ();
	
	
	/**
	 * return the result configuration as represented in this model
	 */
	public abstract ReelState evaluate (int[] reelStops);
	
}
