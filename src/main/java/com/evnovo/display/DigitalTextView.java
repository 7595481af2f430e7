/*
 * Draws a right-aligned row of digits in a seven-segment style font from the app's assets, over a
 * row of dim "8"s that mark the unlit cells. onSizeChanged sizes the font from the view height and
 * measures one "8" for cell width and glyph height. onDraw lays out fixed-width cells from those
 * values, so it needs a size change first.
 */
package com.evnovo.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class DigitalTextView extends View {

    public String text = "0";
	
	int width, height;
	Paint paint = new Paint();

	float textHeight, charWidth;
	
	public DigitalTextView(Context context) {
		super(context);
	}
	
	public DigitalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DigitalTextView(Context context, AttributeSet attrs, int defStyle)   {
       super(context, attrs, defStyle);
	}
	
	/**
	 * Uses postInvalidate, so the text can be set from a thread other than the UI thread.
	 */
	public final void setText(String text) {
		this.text = text;
		postInvalidate();
	}
	
    @Override
    protected void onDraw(Canvas canvas) {

        // The baseline ends at (height + textHeight) / 2, which centres the glyph vertically; e.g.
        // height 100 and textHeight 50 give 75.
        float y = (height - textHeight) * 0.5F;
        // Two cell widths stay unused, e.g. width 300 and charWidth 30 give 8 cells; before any
        // size change 0/0 is NaN and Math.round gives 0.
        int cellCount = Math.round((width - 2.0F * charWidth) / charWidth);
        
        float startX = width;
        int column = cellCount;
        y = height - y;
        
        // Faint "8" digits as unlit segments
        paint.setColor(0x44FFFFFF);
        for (int i = 0; i < cellCount; i ++) {
        	startX -= charWidth;
    		canvas.drawText("8", startX, y, paint);        		
        }
        
        paint.setColor(0xffffffff);
    	startX = width;
        for (int i = text.length() - 1; i >= 0; i--) {
        	// Allows up to cellCount+1 digits; extra leading digits are dropped.
        	if (column >= 0) {
            	startX -= charWidth;
        		canvas.drawText(""+text.charAt(i), startX, y, paint);
    	        column--;        		
        	} else {
        		break;
        	}
        }
        
        super.onDraw(canvas);
    }	
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		width = w;
		height = h;
        paint.setAntiAlias(true);

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/digital_7_italic.ttf");
        
        paint.setTypeface(font);        
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(height * 0.7F);
        
        Rect bounds = new Rect();
        paint.getTextBounds("8", 0, 1, bounds);
        
        textHeight = bounds.height();
        charWidth = bounds.width();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
