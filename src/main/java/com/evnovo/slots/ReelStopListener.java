package com.evnovo.slots;

/**
 * the interface which needs to be implemented by any listener that consumes events from the
 * reel stop class
 */
public interface ReelStopListener 
{
	/**
	 * stops and scores both hold three entries per reel, filled in the same order.
	 */
	public void onStopped (int reelIndex, int[] stops, int[] scores);
    
}//ReelStopListener
