/*
 * Decodes drawable resources into bitmaps, each scaled to one target width with its aspect ratio
 * kept.
 */
package com.evnovo.slots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapScaler {
	
	public static Bitmap[] scale(Context context, int[] assets, int width) {
		
		Bitmap[] scaled = new Bitmap[assets.length];
		
		for (int i = 0; i < scaled.length; i++) {
			
			scaled[i] = BitmapFactory.decodeResource(
					context.getResources(),
					assets[i]);
			
			// For example, a 200x100 image at width 50 gives 0.25 x 100 = 25.
			int height = (int) (((double)width/scaled[i].getWidth())*scaled[i].getHeight());
			
			scaled[i] = Bitmap.createScaledBitmap(scaled[i], width, height, true);
			
		}
		
		return scaled;
		
	}
	
}
