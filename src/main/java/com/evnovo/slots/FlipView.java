/*
 * Shows one card that turns about its vertical centre through a Camera rotation of rotation
 * degrees, drawing the back below 90 and the front from 90 on. setBitmaps centres the front bitmap
 * in the view through offsetX and offsetY. updateMatrix folds that offset and the rotation into
 * flipMatrix, which dispatchDraw uses, so rotation must be set and the matrix rebuilt before each
 * redraw.
 */
package com.evnovo.slots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

public class FlipView extends View {

	Camera camera = new Camera();
	Matrix flipMatrix = new Matrix();
	float rotation = 0f;
	int viewWidth, viewHeight;
	float offsetX, offsetY;
	Bitmap backBitmap;
	Bitmap frontBitmap;
	FinishListener flipListener;

	/**
	 * Starts with the shared spade and card back, so those static bitmaps must already be loaded.
	 */
	public FlipView(Context context, int width, int height) {
		super(context);
		viewWidth = width;
		viewHeight = height;
		frontBitmap = SlotApplication.spadeBitmap;
		backBitmap = SlotApplication.cardBackBitmap;
		setBitmaps(backBitmap, frontBitmap);
	}

	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// rotates the card around its vertical center line
	static void updateMatrix(FlipView view) {
		int centerX = view.getWidth() / 2;
		view.camera.save();
		view.camera.translate(centerX, 0f, 0f);
		view.camera.rotateY(view.rotation);
		view.camera.translate(-centerX, 0f, 0f);
		view.camera.getMatrix(view.flipMatrix);
		view.camera.restore();
		// Pre-translating moves the bitmap to its centred place before the rotation is applied.
		view.flipMatrix.preTranslate(view.offsetX, view.offsetY);
	}

	public final void setBitmaps(Bitmap back, Bitmap front) {
		frontBitmap = front;
		backBitmap = back;
		// Offsets come from the front bitmap alone, so the back is drawn at the same place.
		offsetX = 0.5f * (viewWidth - frontBitmap.getWidth());
		offsetY = 0.5f * (viewHeight - frontBitmap.getHeight());
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// A view inflated from a layout has no bitmaps until setBitmaps gets them.
		if (backBitmap == null || frontBitmap == null) {
			return;
		}
		if (rotation < 90) {
			canvas.drawBitmap(backBitmap, flipMatrix, null);
		} else {
			canvas.drawBitmap(frontBitmap, flipMatrix, null);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		if (frontBitmap != null) {
			setBitmaps(backBitmap, frontBitmap);
		}
		// Rebuilds the matrix from the rotation and the new offset, so offsets do not add up.
		updateMatrix(this);
	}
}
