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
	 * index of the winning symbol
	 */
	public int symbol;
	
	/*
	 * internal reps
	 */
	public static int KIND_ZERO = 0;
	/**
	 * These are static and not final, so any code can change them.
	 */
	public static int KIND_CREDITS = 1;
	public static int KIND_FREE_SPINS = 2;
	
	
	/**
	 * number of reels in the winning run, from the left
	 */
	public int count;
}
