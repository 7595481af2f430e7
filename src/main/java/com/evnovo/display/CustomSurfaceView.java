package com.evnovo.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A surface view that keeps its holder and forwards surface size changes.
 */
public class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Set once the surface exists; null until surfaceCreated runs.
	 */
	SurfaceHolder holder;
	
    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Registers this view for surface callbacks.
     */
    private void init() {

        // For callbacks to surfaceCreated()/surfaceChanged() to be run
        SurfaceHolder holder = getHolder();
        // Without this registration none of the surface callbacks below are delivered.
        holder.addCallback(this);
    }
    
    /**
     * Forwards the new surface size to onSizeChanged().
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Old size is passed as 0, so overriding code cannot rely on oldw and oldh here.
        onSizeChanged(w, h, 0, 0); 	
    }
    
    /**
     * Keeps the holder of the created surface.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }
    
    /**
     * Nothing is released here; the held holder stays set after the surface goes away.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
    
}
