package com.evnovo.slots;

/**
 * 2D point on the reel board
 *
 */
final class PathPoint 
{
	final FiveReelsSV view;
	public float x;		//x coord
	public float y;		//y coord
	
	/**
	 * The coordinates start at 0 until the caller sets them.
	 */
	public PathPoint (FiveReelsSV view)
	{
		this.view = view;
	}
	
}
