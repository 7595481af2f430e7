package com.evnovo.slots;

/**
 * The thread that manages the flip animation effect
 */
final class FlipThread extends Thread
{
	/////////////////////////////
	//
	//	properties
	//
	/////////////////////////////
	final FlipView view;
	private long initialDelay = 0;
	private long delay        = 50;
	private float step;
	
	
	

	/////////////////////////////
	//
	//	constructors/init
	//
	/////////////////////////////
	/**
	 * FlipThread constructor 
	 */
	public FlipThread (FlipView view)
	{
		this.view = view;
		view.rotation = 0;
		// With a 50 ms delay this gives 20 steps of 9 degrees, about one second for 180 degrees.
		step = 180f / (1000 / delay); //half a turn per second
	}
	
	
	
	
	/////////////////////////////
	//
	//	exposed methods
	//
	/////////////////////////////
	/**
	 * runs the flip animation
	 */
	public final void run ()
	{
		try { Thread.sleep (initialDelay); } catch (InterruptedException e) {} 
		
		// The last step can carry rotation a little past 180, since the check comes before the
		// step.
		while (view.rotation < 180f)
		{
			view.rotation += step;
			FlipView.updateMatrix (view);
			view.postInvalidate ();
			try { Thread.sleep (delay); } catch (InterruptedException e) {}
		}
		
		//notify the listener
		view.flipListener.onFinished ();
	}
	
	
}//FlipThread
