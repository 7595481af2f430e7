package com.evnovo.slots;

/**
 * the interface which needs to be implemented by any listener that consumes events from the
 * reel stop class
 */
public interface ReelStopListener 
{
	/**
	 * indices (the frames) and values (their symbols) both hold three entries per reel, filled in
	 * the same order.
	 */
	public void onStopped (int reelIndex, int[] indices, int[] values);
    
}//ReelStopListener
