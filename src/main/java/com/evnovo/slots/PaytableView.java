/*
 * Draws the pay table on a rounded green board as one cell per symbol, six per row, each holding
 * the symbol bitmap and one line per paying count. onSizeChanged must run before onDraw, because
 * it sets the text size, textHeight, gradient, scaled bitmaps and boardRect that drawing reads.
 * Negative pay values are shown through the static labels map.
 */
package com.evnovo.slots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import java.util.HashMap;

/*
 * shows the pay values of each symbol
 */
public final class PaytableView extends View
{
	float width, height;
	float textHeight;
	float padding;
	float margin;
	/**
	 * Row z holds symbol z's pays, and entry i is the pay for i+1 symbols.
	 */
	int[][] payValues;
	int[] imageIds;
	/**
	 * onDraw reads it by symbol index, so it needs at least as many entries as payValues has rows.
	 */
	public Bitmap[] bitmaps = new Bitmap[12];
	RectF[][] cellRects = new RectF[5][3];
	RectF boardRect;
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	Matrix cellMatrix = new Matrix();
	Matrix tempMatrix = new Matrix();
	Shader gradient;
	int bgColor = 0xff1c4b16;
	
	
	public PaytableView (Context context, SlotModel slotModel)
	{
		super (context);
		
		imageIds = slotModel.getImageIds ();
		payValues = (int[][]) slotModel.getPayTable ();
		
		//create the paint
		paint.setAntiAlias (true);
		paint.setTypeface (Typeface.create (Typeface.MONOSPACE, Typeface.ITALIC));
		paint.setColor (Color.WHITE);
		paint.setTextAlign (Align.CENTER);
	}

	
	/*
	 * draw the pay table
	 */
    protected final void onDraw (Canvas canvas)
    {
    	// For example, a height of 500 gives cells 220 high and 176 wide, with a margin of 17.6.
    	float h = height * 0.44f;
    	float w = h * 0.8f;
    	margin = w * 0.1f;
    	padding = margin * 0.4f;
    	
    	//draw the board
    	paint.setColor (bgColor);
    	canvas.drawRoundRect (boardRect, width*0.01f, width*0.01f, paint);
    	
    	//draw each cell
    	for (int z=0; z < payValues.length; z++)
    	{
        	// Restoring to this save after each cell keeps one cell's translation from adding to
        	// the next.
        	int c = canvas.save ();
        	paint.setColor (Color.WHITE);
        	paint.setStyle (Style.FILL);
        	paint.setShader (gradient);
        	
        	//move to the cell
			int col = z % 6;
			int row = z / 6;
			cellMatrix.setTranslate (margin + col * (w + margin), 
								 margin + row * (h + margin));
			canvas.concat (cellMatrix);
        	
        	RectF rect = new RectF (0, 0, w, h);
        	paint.setColor (0xffd1d1d1);
        	canvas.drawRoundRect (rect, w * .1f, w * .1f, paint);
        	paint.setShader (null);
        	paint.setColor (Color.WHITE);

        	// The black panel starts 27% down the cell, below the strip where the bitmap sits at
        	// the cell origin.
        	float inset = w * 0.08f;
        	rect = new RectF (rect.left + inset, 
        					  rect.top + h * 0.27f, 
        					  rect.right - inset, 
        					  rect.bottom - inset);
        	paint.setColor (Color.BLACK);
        	canvas.drawRect (rect, paint);
        	
        	
        	//draw the image
        	canvas.drawBitmap (bitmaps[z], 0, 0, null);
        	
        	//draw the pay values
        	paint.setColor (Color.WHITE);
        	paint.setTextAlign (Align.LEFT);
        	float y = rect.top;
        	// Counts are listed from highest to lowest, and zero pays are skipped; each listed
        	// line moves y down 1.2 text heights.
        	for (int i=payValues[z].length-1; i >=0; i--)
        	{
        		if (payValues[z][i] > 0)
        		{
            		y += textHeight * 1.2f;
            		canvas.drawText ("" + (i+1) + " - " + payValues[z][i], rect.left, y, paint);
        		}
        		// A negative value is a code, so its label replaces the number.
        		if (payValues[z][i] < 0)
        		{
            		y += textHeight * 1.2f;
            		canvas.drawText ("" + (i+1) + " - " + labels.get(payValues[z][i]), rect.left, y, paint);
        		}
        	}
        	
        	canvas.restoreToCount (c);
    	}//for next cell
		
    }//onDraw
    
    
    /*
     * get the size details
     * (non-Javadoc)
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    protected final void onSizeChanged (int w, int h, int oldw, int oldh)
    {
        width = w;
        height = h;
    	paint.setTextSize (w * 0.0264f);
    	
        //get the text height
        Rect bounds = new Rect();
        // Only index 0 to 1, the "A", is measured, so textHeight is a capital's height.
        paint.getTextBounds ("Ag", 0, 1, bounds);
        textHeight = bounds.height();
        
        
        gradient = new RadialGradient (0, 0, 
        							   h*0.7f, 
        							   0xffd1d1d1, 
        							   0xff121212,
        							   Shader.TileMode.MIRROR);
        
        //scale the symbol images to twice the text size
        bitmaps = new Bitmap [imageIds.length];
        // Icons are square, twice the text size; for example, a width of 1000 gives 52 pixels
        // after truncation.
        float side = w * 0.0264f * 2f;
        for (int i=0; i < bitmaps.length; i++)
        {
        	bitmaps[i] = BitmapFactory.decodeResource (getContext().getResources(), imageIds[i]);
        	bitmaps[i] = Bitmap.createScaledBitmap (bitmaps[i], (int) side, (int) side, true);
        }
        
    	boardRect = new RectF (0, 0, width, height);
    	
    	super.onSizeChanged (w, h, oldw, oldh);
    }//onSizeChanged


	//labels for displaying non-numeric pay values
	static HashMap labels = new HashMap();
	/**
	 * Codes -2 and -3 map to the same label.
	 */
	static
	{
		labels.put (-1, "JPot");
		labels.put (-2, "FSpin");
		labels.put (-3, "FSpin");
	}
    
}//PaytableView
