package com.evnovo.slots;

/**
 * The thread that manages the deceleration of a given reel
 */
final class ReelDecelThread extends Thread
{
	/////////////////////////////
	//
	//	properties
	//
	/////////////////////////////
	final ReelThread reel;
	
	//controllers 
	volatile boolean stopped = false;
	boolean running = false;
	
	//other data
	float position = 0;
	float upperBound = 1.05f;
	float lowerBound = 0.95f;
	private long delta = 50; 
	int startDelay = 0;
	int duration = 7000;

	//flip values
	int[] flipValues;
	
	

	/////////////////////////////
	//
	//	constructors/init
	//
	/////////////////////////////
	/**
	 * ReelDecelThread constructor
	 */
	public ReelDecelThread (ReelThread reelThread, int[] flipValues)
	{
		this.reel = reelThread;
		this.flipValues = flipValues;
	}
	
	
	
	
	/////////////////////////////
	//
	//	public methods
	//
	/////////////////////////////
	/**
	 * moves the position back and forth between the bounds
	 */
	public final void run ()
	{
		try { Thread.sleep (startDelay); } 
		catch (InterruptedException e) {} 
		running = true;
		
		//oscillate until stopped or the duration runs out
		long time = duration;
		position = 1;
		// With a 50 ms delta this is 0.1 over 10 steps, 0.01 each, so one sweep between bounds
		// takes about half a second.
		float init = (upperBound - lowerBound) / (500 / delta);
		float step = init;
		// The loop ends on stop or after about 7 seconds, 140 ticks of 50 ms.
		while (!stopped && time>=0)
		{
			if (position > upperBound) step = -init;
			if (position < lowerBound) step = init;
			time -= delta;
			position += step;
			
			try { Thread.sleep (delta); } 
			catch (InterruptedException e) {}
		}//while
		
		running = false;
		
		
	}//run





}//ReelDecelThread
