package com.evnovo.slots;

/**
 * This thread stops all 5 reels at a time interval
 */
final class ReelStopThread extends Thread
{
	/////////////////////////////
	//
	//	properties
	//
	/////////////////////////////
	//the view holding the 5 reels
	final FiveReelsSV view;

	/**
	 * listener to be notified when each reel stops
	 */
	private final ReelStopListener listener;
	
	
	
	
	/////////////////////////////
	//
	//	constructors/init
	//
	/////////////////////////////
	/**
	 * ReelStopThread constructor
	 */
	ReelStopThread (FiveReelsSV view, ReelStopListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	
	
	
	/////////////////////////////
	//
	//	main
	//
	/////////////////////////////
	/**
	 * stops the reels one after another
	 */
	public final void run ()
	{
		//stop reel 1
		try { Thread.sleep (1000); } catch (InterruptedException e) {}
		// Giving a reel its listener also sets spinning, which makes that reel line up and stop.
		view.reels[0].setListener (listener);
		
		//stop reel 2
		try { Thread.sleep (500); } catch (InterruptedException e) {}
		view.reels[1].setListener (listener);				
		
		//stop reel 3
		try { Thread.sleep (500); } catch (InterruptedException e) {}
		view.reels[2].setListener (listener);				
		
		//stop reel 4
		try { Thread.sleep (500); } catch (InterruptedException e) {}
		view.reels[3].setListener (listener);				
		
		//stop reel 5
		try { Thread.sleep (500); } catch (InterruptedException e) {}
		view.reels[4].setListener (listener);				
	}//run


}//ReelStopThread
