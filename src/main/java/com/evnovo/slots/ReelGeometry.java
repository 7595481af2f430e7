package com.evnovo.slots;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * <p>Geometry/properties of one payline, as the reel view renders it.</p> 
 *
 */
public final class ReelGeometry
{	
	/**
	 * the colour of the line, decided by its row pattern
	 */
	public int color;

	
	/* 
	 * area of the line's numbered marker 
	 */
	public RectF rect;
	
	
	/**
	 * line to be highlighted 
	 */
	public boolean selected;
	
	
	/**
	 * the path through the line's cell on each reel
	 */
	public Path path;
	
	
	/**
	 * index of this line
	 */
	public int index;
	
	
	/**
	 * a text label associated with this line
	 */
	public String label;

	
	
	
	
	/////////////////////////////////////////////
	//
	//	
	//	misc. utilities
	//
	//
	/////////////////////////////////////////////
	//get the colour for the line
	public static int colorFor (int[] reelStops)
	{
    	// Each stop on row 0, 1 or 2 takes 0x33 away from red, green or blue; five stops on one
    	// row leave that channel at 0.
    	int r = 0xff;
    	int g = 0xff;
    	int b = 0xff;
    	
    	for (int i=0; i < reelStops.length; i++)
    	{
    		if (reelStops[i] == 0)
    			r -= 0x33;
    		if (reelStops[i] == 1)
    			g -= 0x33;
    		if (reelStops[i] == 2)
    			b -= 0x33;
    	}
    	
        // Alpha is fixed at 0xbb. Each channel stays between 0 and 0xff, so the shifts cannot
        // overlap.
        int argb = 0xbb << 8 | r;
        argb = argb   << 8 | g;
        argb = argb   << 8 | b;
        
        return argb;
	}
	
	
	/*
	 * A reusable function for generating the overall polygon displaying the 
	 * configuration of the reels.
	 */
	public static Path buildPath (int[] reelStops, PathPoint[][] points)
	{
		// reelStops needs at least five entries, each a valid index into its column of points. The
		// path is left open; the fifth point is not joined back to the first.
		Path path = new Path ();
    	
    	//set the starting node
		PathPoint point = points[0][reelStops[0]];
    	path.moveTo (point.x, point.y);
    	
    	
    	//set the second node (clockwise). 
    	point = points[1][reelStops[1]];
    	path.lineTo (point.x, point.y);

    	
    	//set the 3rd node (clockwise). 
    	point = points[2][reelStops[2]];
    	path.lineTo (point.x, point.y);
    	
    	
    	//set the 4th node (clockwise). 
    	point = points[3][reelStops[3]];
    	path.lineTo (point.x, point.y);

    	
    	//set the 5th node (clockwise). 
    	point = points[4][reelStops[4]];
    	path.lineTo (point.x, point.y);
    	
		return path;
	}//buildPath


}//ReelGeometry
