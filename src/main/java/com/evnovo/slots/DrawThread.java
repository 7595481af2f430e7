package com.evnovo.slots;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The thread that interacts with the surface to support draw functionality
 */
final class DrawThread extends Thread
{
	/////////////////////////////
	//
	//	properties
	//
	/////////////////////////////
	//the view that draws the frames
	final FiveReelsSV view;
	
	//controller for the draw loop
	volatile boolean running = false;

	//handles to the surface
	private SurfaceHolder holder;
	
	
	

	/////////////////////////////
	//
	//	constructors/init
	//
	/////////////////////////////
	/**
	 * DrawThread constructor which interfaces with a SurfaceHolder
	 */
	public DrawThread (FiveReelsSV view, SurfaceHolder surfaceHolder)
	{
		this.view = view;
		this.holder = surfaceHolder;
	}
	
	
	
	
	/////////////////////////////
	//
	//	exposed methods
	//
	/////////////////////////////
	/*
	 * enables the draw loop
	 */
	public final void startRunning ()
	{
		running = true;
	}
	
	/*
	 * ends the draw loop of the given thread and waits for its last frame
	 */
	static void stopDrawing (DrawThread thread)
	{
		thread.running = false;
		try { thread.join (); } catch (InterruptedException e) {}
	}
	
	
	
	
	/////////////////////////////
	//
	//	public methods
	//
	/////////////////////////////
	/**
	 * overriden to draw 
	 */
	public final void run ()
	{
		// The loop runs only after startRunning, until stopDrawing clears running.
		while (running)
		{
			Canvas canvas = null;
			try 
			{
				canvas = holder.lockCanvas ();
				synchronized (holder)
				{
					// A null canvas ends the loop after this frame, but drawFrame is still called
					// with null once.
					if (canvas == null) running = false;
					view.drawFrame (canvas);
				}//synchronized
			}//try 
			finally
			{
				// Only a canvas that was locked is posted, even when drawFrame throws.
				if (canvas != null)
					holder.unlockCanvasAndPost (canvas);
			}
			
			// The 50 ms pause caps the rate at about 20 frames a second.
			try { Thread.sleep (50); } catch (InterruptedException e) {}
		}
	}//run


}//DrawThread
