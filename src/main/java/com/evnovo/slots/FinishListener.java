package com.evnovo.slots;

/**
 * listener for the finish event on a flip object
 *
 */
public interface FinishListener 
{
	/*
	 * called when finished
	 */
	public void onFinished ();
	
}
