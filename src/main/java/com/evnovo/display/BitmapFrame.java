package com.evnovo.display;

import android.graphics.Bitmap;

/**
 * A bitmap with its width and height.
 */
public final class BitmapFrame {

    public Bitmap bitmap;

    /**
     * Dimensions kept alongside the bitmap, set by the code that fills this frame.
     */
    public int width, height;
}
