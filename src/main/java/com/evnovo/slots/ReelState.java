package com.evnovo.slots;

/**
 * state of the reels after a spin
 *
 */
public final class ReelState 
{
	/*
	 * reel stops
	 */
	public int[] reelStops;

	/**
	 * win type
	 */
	public int winType;
	
	/*
	 * amount won
	 */
	public float payout;
	
	/*
	 * multiplier for the payout
	 */
	public int multiplier;
	
	/*
	 * internal reps
	 */
	public static int KIND_ZERO = 0;
	/**
	 * These are static and not final, so any code can change them.
	 */
	public static int KIND_ONE = 1;
	public static int KIND_TWO = 2;
	
	
	/**
	 * internal score
	 */
	public int score;
}
