package com.evnovo.slots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/*
 * shows the reel configurations as small boards
 */
public final class ReelBoardView extends View
{
	float width;
	float height;
	float textHeight;
	float gap;
	float margin;
	int[][] paylines;
	RectF[][] cellRects = new RectF[5][3];
	RectF boardRect;
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	Matrix cellMatrix = new Matrix();
	int bgColor = 0xff1c4b16;
	
	
	public ReelBoardView (Context context, SlotModel slotModel)
	{
		super (context);
		
		paylines = (int[][]) slotModel.getPaylines ();
		
		//create the paint
		paint.setAntiAlias (true);
		Typeface typeFace = Typeface.createFromAsset (context.getAssets(), "fonts/comicbd.ttf");
		paint.setTypeface (typeFace);
		paint.setColor (Color.WHITE);
		paint.setTextAlign (Align.CENTER);
	}

	
	
	/*
	 * draw the internal reels for this board
	 */
	private void drawReels (Canvas canvas, int[] rowStops, float boardW, float boardH, float w, float h)
	{
    	//draw all the columns of the 3 boards
    	RectF rect = new RectF (0, 0, boardW, boardH);
    	paint.setColor (0xffd1d1d1);
    	canvas.drawRect (rect, paint);
    	
    	for (int j=0; j < cellRects[0].length; j++)
        {
        	for (int i=0; i < cellRects.length; i++)
        	{
        		// Cells are rebuilt on every draw, with a gap before each column and row and a gap
        		// before the first.
        		cellRects[i][j] = new RectF (gap*(i+1) + i * w, 
									         gap*(j+1) + j * h, 
									         gap*(i+1) + i * w + w,
									         gap*(j+1) + j * h + h);
        		
        		//highlight the reel that contains this symbol
        		if (rowStops[i] == j)
        		{
		        	// The stopped cell of each reel takes a colour made from the whole stop
		        	// pattern.
		        	int color = ReelGeometry.colorFor (rowStops);
		        	paint.setColor (color);
		        	
        		}
        		else
        		{
            		// The grey is overwritten at once; unstopped cells use the board colour.
            		paint.setColor (0xff888888);
		        	paint.setColor (bgColor);
        		}
            	canvas.drawRect (cellRects[i][j], paint);        	
            	
        	}
        }//for next row
	}
	

	/*
	 * draw the view
	 */
    protected final void onDraw (Canvas canvas)
    {
    	// Sizes come from view height; a board is five cells wide plus six gaps and three cells
    	// high plus four gaps.
    	float unit = height * 0.047f;
    	float cellW = unit * 0.8f;
    	margin = unit * .5f;
    	gap = margin * 0.4f;
    	float boardW = (5 * unit) + gap * 6f;
    	float boardH = (3 * cellW) + gap * 4f;
    	
    	//draw the board
    	paint.setColor (bgColor);
    	canvas.drawRoundRect (boardRect, width*0.01f, width*0.01f, paint);
    	
    	//draw each cell
    	for (int z=0; z < paylines.length; z++)
    	{
        	int c = canvas.save ();
        	paint.setColor (Color.WHITE);
        	
        	//draw the reels
			int col = z % 5;
			// Boards are placed five per row, each with room for its number above it.
			int row = z / 5;
			matrix.setTranslate (margin + col * (boardW + margin), 
								 margin + textHeight + row * (textHeight + boardH));
			canvas.concat (matrix);
        	// The number is drawn with its baseline at the board's top edge.
        	canvas.drawText ("" + (z+1), boardW * 0.5f, 0, paint); //draw card number
        	drawReels (canvas, paylines[z], boardW, boardH, unit, cellW); //draw the column of reels
        	
        	canvas.restoreToCount (c);
    	}//for next row
		
    }
    
    
    /*
     * get the size details
     * (non-Javadoc)
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    protected final void onSizeChanged (int w, int h, int oldw, int oldh)
    {
        width = w;
        height = h;
        
    	//create large text
    	paint.setTextSize (w * 0.035f);
        
    	
        //get the text height
        Rect bounds = new Rect ();
        paint.getTextBounds ("Ag", 0, 1, bounds);
        textHeight = bounds.height();
        
    	//create the board fill
    	boardRect = new RectF (0, 0, width, height);
    	
    	super.onSizeChanged (w, h, oldw, oldh);
    }




	
}//ReelBoardView
