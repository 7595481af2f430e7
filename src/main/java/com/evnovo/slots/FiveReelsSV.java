/*
 * Draws a five-reel slot machine on a SurfaceView, with numbered payline boxes down each side
 * band. onSizeChanged does all the layout. It sizes the bands and lanes, builds a 5x3 grid of cell
 * centres, makes one ReelGeometry per payline, creates and starts the five ReelThreads once, and
 * bakes the background and mask bitmaps. The reel threads move their frames' positions while
 * drawFrame reads those positions to paint reels, labels, mask, selected payline paths and the win
 * count. surfaceCreated starts a DrawThread, surfaceChanged paints one frame at once and wakes
 * that thread, and surfaceDestroyed or shutdown stops it. spin, stopReels and startBonus steer the
 * reel threads from outside.
 */
package com.evnovo.slots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evnovo.display.BitmapFrame;

import java.util.Random;

public class FiveReelsSV extends SurfaceView implements SurfaceHolder.Callback {

	private DrawThread renderThread;
	/**
	 * Size of the frameTimes buffer.
	 */
	static int frameSampleCount = 100;

	int bgColor = 0xFF8C7853;
	int lightColor = 0xFFD9D919;
	int darkColor = 0xFF856363;
	/**
	 * Blended into the background with LIGHTEN in onSizeChanged.
	 */
	int maskTint = 0xFFE6E8FA;

	/**
	 * One entry per payline; the first nine sit on the left band and the next nine on the right.
	 */
	ReelGeometry[] lines;
	Bitmap maskBitmap;
	ReelThread[] reels;
	Paint bandPaint = new Paint();
	float[] reelX = new float[5];
	Typeface monoFont;
	Typeface sansFont;
	float bigTextSize;
	float bigTextHeight;
	float labelTextSize = 12f;
	float labelHeight;
	Paint textPaint;
	RectF leftBand;
	RectF rightBand;
	Shader redGlow;
	Shader blackGlow;
	int viewWidth;
	int canvasHeight;
	boolean enabled = true;
	int spinIndex = 0;
	RectF reelArea;
	float padding;
	int winCount = 0;
	int frameIndex = 0;

	long[] frameTimes = new long[frameSampleCount];
	int[][] paylines;
	/**
	 * Centres of the 5 reels x 3 rows, which ReelGeometry.buildPath links into payline paths.
	 */
	PathPoint[][] cells = new PathPoint[5][3];
	RectF[][] cellRects = new RectF[5][3];
	SlotModel model;

	/**
	 * Vertical slot of each left label in units of the band width, which is a tenth of the height,
	 * so slot 4.5 puts the box top 45% down and slot 9 fills the last tenth.
	 */
	float[] leftRows = { 4.5f, 1.0f, 8.0f, 0.0f, 9.0f, 5.5f, 3.5f, 2.0f, 7.0f };

	/**
	 * The same for the right band, which holds paylines 10 to 18.
	 */
	float[] rightRows = { 0.0f, 9.0f, 5.5f, 3.5f, 1.0f, 4.5f, 8.0f, 2.0f, 7.0f };
	Bitmap backgroundBitmap;

	Matrix shaderMatrix = new Matrix();

	public FiveReelsSV(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FiveReelsSV(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Measures only "A", since the end index is 1, giving a cap height with no descender for
	 * centring text.
	 */
	private static float measureTextHeight(Paint p) {
		Rect r = new Rect();
		p.getTextBounds("Ag", 0, 1, r);
		return r.height();
	}

	/**
	 * Builds a strip with cnt[i] copies of symbol i, so counts {2,1} give three frames. It
	 * shuffles them and stacks them upward from y = 0, then starts the reel thread at once.
	 */
	private ReelThread createReel(int pos, float cellHeight, Bitmap[] bitmaps) {
		int[] cnt = model.getSymbolCounts(pos);
		int picHeight = bitmaps[0].getHeight();
		int numberOfImages = 0;
		for (int i = 0; i < cnt.length; i++) {
			numberOfImages += cnt[i];
		}
		BitmapFrame[] img = new BitmapFrame[numberOfImages];
		int i_img = 0;
		for (int i = 0; i < cnt.length; i++) {
			for (int n = 0; n < cnt[i]; n++) {
				img[i_img] = new BitmapFrame();
				// The height field carries the symbol index, not a size.
				img[i_img].height = i;
				img[i_img].bitmap = bitmaps[i];
				i_img += 1;
			}
		}
		// shuffle the strip
		Random rand = new Random();
		// Fisher–Yates shuffle: each slot swaps with a random slot at or below it.
		for (int i = img.length - 1; i > 0; i--) {
			int index = rand.nextInt(i + 1);
			BitmapFrame a = img[index];
			img[index] = img[i];
			img[i] = a;
		}
		for (int j = 0; j < img.length; j++) {
			// The width field carries the frame's y position; every step is the height of
			// bitmaps[0].
			img[j].width = -j * picHeight;
		}
		final ReelThread r = new ReelThread(img, pos, (int) cellHeight);
		r.start();
		return r;
	}

	public final void stopReels() {
		for (int i = 0; i < reels.length; i++) {
			reels[i].stopFlip();
		}
	}

	/**
	 * Marks a payline, so drawFrame gives its box the red glow and strokes its path; nothing here
	 * clears the mark.
	 */
	public final void selectLine(int lineIndex) {
		lines[lineIndex].selected = true;
	}

	/**
	 * While the new decel thread runs, drawFrame draws scaled any frame whose index matches one of
	 * its first three flipValues.
	 */
	public final void startBonus(int reelIndex, int[] results) {
		ReelThread reel = reels[reelIndex];
		reel.decelThread = new ReelDecelThread(reel, results);
		reel.decelThread.start();
	}

	/**
	 * The painting order is background, reel frames, label boxes, mask, selected paths and then
	 * the win count, so the mask covers the reels and the labels.
	 */
	protected final void drawFrame(final Canvas canvas) {
		if (canvas == null) {
			return;
		}
		canvasHeight = canvas.getHeight();
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		if (reels != null) {
			for (int reelIdx = 0; reelIdx < reels.length; reelIdx++) {
				if (reels[reelIdx] != null) {
					ReelThread reel = reels[reelIdx];
					float xpos = reelX[reelIdx];
					int n = reel.frames.length;
					for (int i = 0; i < n; i++) {
						// Skips frames wholly above the view or below the canvas.
						if (reel.frames[i].width > -reel.cellHeight
								&& reel.frames[i].width < canvas.getHeight()) {
							if ((reel.decelThread != null)
									&& reel.decelThread.running
									&& ((reel.decelThread.flipValues[0] == i)
											|| (reel.decelThread.flipValues[1] == i) || (reel.decelThread.flipValues[2] == i))) {
								Bitmap img = reel.frames[i].bitmap;
								float ypos = reel.frames[i].width;
								if ((reel.decelThread != null) && reel.decelThread.running) {
									float cw = reel.cellHeight;
									float ch = reel.cellHeight;
									// Shrinks by 1/position about the cell centre: with position
									// 2, the image is drawn at half size, offset by a quarter of
									// the cell each way.
									float dx = 0.5f * (cw - cw / reel.decelThread.position);
									float dy = 0.5f * (ch - ch / reel.decelThread.position);
									reel.matrix.setTranslate(dx + xpos, ypos + dy);
									reel.matrix.preScale(1f / reel.decelThread.position, 1f / reel.decelThread.position);
									canvas.drawBitmap(img, reel.matrix, null);
								}
							} else {
								canvas.drawBitmap(reel.frames[i].bitmap, xpos, reel.frames[i].width, null);
							}
						}
					}
				}
			}
		}
		bandPaint.setXfermode(null);
			bandPaint.setStyle(Paint.Style.FILL);
			textPaint.setTypeface(monoFont);
			textPaint.setTextSize(labelTextSize);
			textPaint.setColor(0xFFFFFFFF);
			for (int i = 0; i < lines.length; i++) {
				ReelGeometry g = lines[i];
				// The gradients are centred on the origin, so the local matrix moves the chosen
				// one to the box's top-left corner.
				final Shader glow = (g.selected ? redGlow : blackGlow);
				bandPaint.setShader(glow);
				shaderMatrix.setTranslate(g.rect.left, g.rect.top);
				glow.setLocalMatrix(shaderMatrix);
				
				bandPaint.setStyle(Paint.Style.FILL);
				bandPaint.setColor(Color.WHITE);
				canvas.drawRect(g.rect, bandPaint);
				canvas.drawText(g.label, g.rect.left + padding, g.rect.top
						+ padding + labelHeight * .5f, textPaint);
			}
			// The mask goes on after the boxes, so its pixels are drawn over them.
			canvas.drawBitmap(maskBitmap, 0, 0, null);
			bandPaint.setStyle(Paint.Style.STROKE);
			bandPaint.setShader(null);
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].selected) {
					bandPaint.setColor(lines[i].color);
					canvas.drawPath(lines[i].path, bandPaint);
				}
			}
		if (winCount > 0) {
			textPaint.setTypeface(sansFont);
			textPaint.setTextSize(bigTextSize);
			textPaint.setColor(0xBBff0000);
			// Centre alignment, set in the constructor, centres the text on x, and a baseline of
			// (height + text height) / 2 centres the glyph vertically.
			canvas.drawText("" + winCount, 0.5f * viewWidth,
					0.5f * (canvasHeight + bigTextHeight), textPaint);
		}
	}

	/**
	 * Takes the array lock and then each reel's lock, clears the spinning flag and wakes any
	 * waiting reel thread, then starts a ReelStopThread that reports to the listener.
	 */
	public final void spin(ReelStopListener reelStopListener) {
		System.out.println("spin++++++++");
		synchronized (reels) {
			for (int i = 0; i < reels.length; i++) {
				synchronized (reels[i]) {
					reels[i].spinning = false;
					reels[i].notifyAll();
				}
			}
		}
		new ReelStopThread(this, reelStopListener).start();
	}

	/**
	 * Stops drawing first, then shuts each reel down under its own lock.
	 */
	public final void shutdown() {
		if (renderThread != null) {
			DrawThread.stopDrawing(renderThread);
		}
		if (reels != null) {
			for (int i = 0; i < reels.length; i++) {
				synchronized (reels[i]) {
					reels[i].shutdown();
				}
			}
		}
	}

	public FiveReelsSV(Context context, SlotModel slot) {
		super(context);
		model = slot;
		bandPaint.setColor(0xFF000000);
		bandPaint.setAntiAlias(true);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		monoFont = Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC);
		sansFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
		textPaint.setTypeface(monoFont);
		textPaint.setColor(0xFF000000);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setSubpixelText(true);
		// Registering the callback is what makes the surface methods below get called.
		getHolder().addCallback(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		canvasHeight = h;
		// Side bands are 10% of the height. An 800 x 400 view gives 40 px bands, a reel area 720
		// px wide, 144 px lanes, 115.2 px cells and reelX[0] = 40 + 14.4 = 54.4.
		float sideBandWidth = canvasHeight * .1f;
		padding = .5f * sideBandWidth;
		reelArea = new RectF(sideBandWidth, 0, viewWidth - sideBandWidth,
				canvasHeight);
		float laneWidth = reelArea.width() * .2f;
		float cellWidth = .8f * laneWidth;
		reelX[0] = reelArea.left + (laneWidth - cellWidth) * .5f;
		reelX[1] = reelArea.left + laneWidth + (laneWidth - cellWidth) * .5f;
		reelX[2] = reelArea.left + 2 * laneWidth + (laneWidth - cellWidth) * .5f;
		reelX[3] = reelArea.left + 3 * laneWidth + (laneWidth - cellWidth) * .5f;
		reelX[4] = reelArea.left + 4 * laneWidth + (laneWidth - cellWidth) * .5f;
		// The model must supply at least 18 paylines, since both label loops read nine each.
		paylines = (int[][]) model.getPaylines();
		lines = new ReelGeometry[paylines.length];
		Bitmap[] reelSymbols = BitmapScaler.scale(getContext(),
				model.getImageIds(), (int) cellWidth);
		// Reels are created only on the first size change, so later resizes keep the running
		// strips.
		if (reels == null) {
			reels = new ReelThread[5];
			reels[0] = createReel(0, reelArea.height(), reelSymbols);
			reels[1] = createReel(1, reelArea.height(), reelSymbols);
			reels[2] = createReel(2, reelArea.height(), reelSymbols);
			reels[3] = createReel(3, reelArea.height(), reelSymbols);
			reels[4] = createReel(4, reelArea.height(), reelSymbols);
		}
		// Each row is a third of the reel area's height.
		float positionHeight = reelArea.height() * .333f;
		for (int j = 0; j < cellRects[0].length; j++) {
			for (int i = 0; i < cellRects.length; i++) {
				float sx = reelArea.left + i * laneWidth;
				float sy = reelArea.top + j * positionHeight;
				cellRects[i][j] = new RectF(sx, sy, sx + laneWidth, sy
						+ positionHeight);
				cells[i][j] = new PathPoint(this);
				cells[i][j].x = cellRects[i][j].left + cellRects[i][j].width()
						* .5f;
				cells[i][j].y = cellRects[i][j].top + cellRects[i][j].height()
						* .5f;
			}
		}
		for (int i = 0; i < leftRows.length; i++) {
			float r = leftRows[i];
			int[] payline = paylines[i];
			ReelGeometry g = new ReelGeometry();
			g.path = ReelGeometry.buildPath(payline, cells);
			g.color = ReelGeometry.colorFor(payline);
			float y = r * sideBandWidth;
			g.rect = new RectF(0f + sideBandWidth - sideBandWidth, y, 0f
					+ sideBandWidth, y + sideBandWidth);
			g.index = i;
			g.label = "" + (g.index + 1);
			lines[i] = g;
		}
		for (int i = 0; i < rightRows.length; i++) {
			float r = rightRows[i];
			int[] payline = paylines[i + leftRows.length];
			ReelGeometry g = new ReelGeometry();
			g.path = ReelGeometry.buildPath(payline, cells);
			g.color = ReelGeometry.colorFor(payline);
			float x = viewWidth - sideBandWidth;
			float y = r * sideBandWidth;
			g.rect = new RectF(x, y, x + sideBandWidth, y + sideBandWidth);
			g.index = i + leftRows.length;
			g.label = "" + (g.index + 1);
			lines[i + leftRows.length] = g;
		}
		System.out.println("on size changed----------");
		// Both glows have a radius of two band widths and differ only in their outer colour.
		redGlow = new RadialGradient(0, 0, 2 * sideBandWidth, 0xFFFF1216,
				0xFFFEFE11, Shader.TileMode.CLAMP);
		blackGlow = new RadialGradient(0, 0, 2 * sideBandWidth, 0xFFFF1216,
				0xFF342111, Shader.TileMode.CLAMP);
		// The win count is 90% of the view height and the labels are 8%.
		bigTextSize = canvasHeight * .9f;
		labelTextSize = canvasHeight * .08f;
		textPaint.setTextSize(bigTextSize);
		bigTextHeight = measureTextHeight(textPaint);
		textPaint.setTextSize(labelTextSize);
		labelHeight = measureTextHeight(textPaint);
		leftBand = new RectF(0, 0, sideBandWidth, canvasHeight);
		rightBand = new RectF(viewWidth - sideBandWidth, 0, viewWidth,
				canvasHeight);
		Bitmap mask = BitmapFactory.decodeResource(getContext().getResources(),
				R.drawable.rmask_10);
		// The mask is stretched to the view, and its lightened copy becomes the background, with
		// black side bands and four lane dividers 1% of the width thick.
		maskBitmap = Bitmap.createScaledBitmap(mask, viewWidth, canvasHeight, true);
		Bitmap bkg = Bitmap.createBitmap(maskBitmap);
		Canvas bkgCanvas = new Canvas(bkg);
		bkgCanvas.drawColor(maskTint, PorterDuff.Mode.LIGHTEN);
		bandPaint.setStyle(Paint.Style.FILL);
		bandPaint.setColor(0xFF000000);
		bkgCanvas.drawRect(leftBand, bandPaint);
		bkgCanvas.drawRect(rightBand, bandPaint);
		bandPaint.setColor(0xFF000000);
		float lineWidth = viewWidth * .01f;
		bandPaint.setStrokeWidth(lineWidth);
		bkgCanvas.drawLine(reelArea.left + laneWidth, 0f, reelArea.left + laneWidth,
				canvasHeight, bandPaint);
		bkgCanvas.drawLine(reelArea.left + 2 * laneWidth, 0f, reelArea.left + 2 * laneWidth,
				canvasHeight, bandPaint);
		bkgCanvas.drawLine(reelArea.left + 3 * laneWidth, 0f, reelArea.left + 3 * laneWidth,
				canvasHeight, bandPaint);
		bkgCanvas.drawLine(reelArea.left + 4 * laneWidth, 0f, reelArea.left + 4 * laneWidth,
				canvasHeight, bandPaint);
		backgroundBitmap = bkg;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Paints one frame at once while holding the holder, and unlocks in finally whenever a canvas
	 * was obtained. It then wakes the render thread if it is waiting; surfaceCreated always runs
	 * first, so renderThread is set by then.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Canvas c = null;
		try {
			c = holder.lockCanvas(null);
			synchronized (holder) {
				drawFrame(c);
			}
		} finally {
			if (c != null) {
				holder.unlockCanvasAndPost(c);
			}
		}
		synchronized (renderThread) {
			if (renderThread.getState() == Thread.State.WAITING) {
				renderThread.notify();
			}
		}
		System.out.println("+++++++++++==== SURFACE surfaceChanged++++++++++++++++++++++++");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("+++++++++++==== SURFACE surfaceCreated++++++++++++++++++++++++");
		// A fresh DrawThread is made for each surface; startRunning comes before start.
		renderThread = new DrawThread(this, holder);
		renderThread.startRunning();
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("+++++++++++==== SURFACE surfaceDestroyed++++++++++++++++++++++++");
		DrawThread.stopDrawing(renderThread);
	}
}
