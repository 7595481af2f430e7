package com.evnovo.slots;

import android.graphics.Matrix;

import java.util.Random;

/**
 * The thread that scrolls a single reel
 */
final class ReelThread extends Thread
{
	/////////////////////////////
	//
	//	properties
	//
	/////////////////////////////
	com.evnovo.display.BitmapFrame[] frames;
	volatile ReelStopListener listener;
	ReelDecelThread decelThread;

	/**
	 * when set, the reel stops at the next grid position
	 */
	public volatile boolean spinning = true;

	/**
	 * signal to stop the entire thread
	 */
	private volatile boolean stopped = false;

	/**
	 * Set here but not read in this class.
	 */
	public boolean ready = false;

	Matrix matrix = new Matrix();

	/**
	 * position past which a frame wraps around
	 */
	int limit;

	/**
	 * height of one frame
	 */
	int cellHeight;

	/**
	 * index of the reel in the series of 5
	 */
	int reelIndex;

	/**
	 * position the frames are aligned to when stopping
	 */
	int stopOffset;

	/////////////////////////////
	//
	//	constructor/init
	//
	/////////////////////////////
	/**
	 * <p>ReelThread constructor
	 */
	public ReelThread(com.evnovo.display.BitmapFrame[] frames, int reelIndex, int limit) {
		this.frames = frames;
		this.reelIndex = reelIndex;
		this.limit = limit;
		// Every frame is taken to be as tall as the first frame's bitmap.
		cellHeight = frames[0].bitmap.getHeight();
	}

	/////////////////////////////
	//
	//	private methods
	//
	/////////////////////////////
	//get the 3 frames on the display at this stage
	private void computeStop(int[] indices, int[] types) {
		synchronized (this) {
			for (int i = 0; i < frames.length; i++) {
				// The frame at stopOffset is the lowest of the three visible ones; the two before
				// it, wrapping past index 0, fill the other slots. Here width is used as the
				// vertical position and height as the symbol type.
				if (frames[i].width == stopOffset) {
					if (i == 0) {
						indices[2] = frames.length - 2;
						indices[1] = frames.length - 1;
						indices[0] = i;
						types[2] = frames[frames.length - 2].height;
						types[1] = frames[frames.length - 1].height;
						types[0] = frames[i].height;
					} else if (i == 1) {
						indices[2] = frames.length - 1;
						indices[1] = 0;
						indices[0] = i;
						types[2] = frames[frames.length - 1].height;
						types[1] = frames[0].height;
						types[0] = frames[i].height;
					} else {
						indices[2] = i - 2;
						indices[1] = i - 1;
						indices[0] = i;
						types[2] = frames[i - 2].height;
						types[1] = frames[i - 1].height;
						types[0] = frames[i].height;
					}
					// When no frame is at stopOffset, indices and types stay all zero.
					break;
				}
			}
		}
	}

	/*
	 * spin once within the thread
	 */
	private void scrollOnce() {
		//the images needs to be wrapped around at the end
		int halfCell = cellHeight / 2;
		for (int i = 0; i < frames.length; i++)
			if (frames[i].width > limit)
				if (i == 0)
					frames[i].width = frames[frames.length - 1].width - cellHeight;
				else
					frames[i].width = frames[i - 1].width - cellHeight;

		//scroll by half a frame
		for (int i = 0; i < frames.length; i++) {
			// Each tick moves the reel half a cell, so a symbol takes two ticks to pass.
			frames[i].width += halfCell;
		}
	}

	/*
	 * get to the position of the particular segment of the image
	 */
	private void alignToGrid() {
		// The alignment target: with limit 500 and a cell height of 100, this is 400 % 200 / 2,
		// which is 0.
		stopOffset = (limit - cellHeight) % (cellHeight * 2) / 2;
		for (int i = 0; i < frames.length; i++) {
			// Adding cellHeight times the frame count keeps the remainder from being negative for
			// frames above zero.
			int offset = (frames[i].width + cellHeight * frames.length) % cellHeight;
			frames[i].width = frames[i].width - offset + stopOffset;
		}
	}

	/*
	 * ends the thread
	 */
	public final synchronized void shutdown() {
		spinning = false;
		stopped = true;
		this.notify();
		// Clears spinning and wakes a waiting run loop so it can see stopped and exit.
		stopFlip();
	}

	/*
	 * sets the listener and lets the reel stop
	 */
	public final void setListener(ReelStopListener listener) {
		this.listener = listener;
		// The reel stops on its next tick.
		spinning = true;
	}

	/**
	 * stops the deceleration thread
	 */
	public final void stopFlip() {
		if (decelThread != null) decelThread.stopped = true;
	}

	/**
	 * scrolls the reel until the thread is ended
	 */
	public final void run() {
		int[] sleepIntervals = new int[] { 10, 20, 25, 50 };
		Random random = new Random();

		while (!stopped) {
			//scroll once
			scrollOnce();

			// A stopped reel parks in wait() until spin or shutdown clears spinning; the loop around
			// wait() also sees a clear that came before it.
			if (spinning) {
				//stop on the correct position
				alignToGrid();

				//notify the listener that we have stopped
				if (listener != null) {
					int[] indices = new int[3];
					int[] types = new int[3];
					computeStop(indices, types);
					listener.onStopped(reelIndex, indices, types);
				}

				//wait for the controller to unlock us
				synchronized (this) {
					try {
						while (spinning && !stopped) this.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}//wait
				}//synchronized			
			}//if spinning

			//delay between scrollings
			long delta = sleepIntervals[random.nextInt(sleepIntervals.length)];
			try {
				Thread.sleep(delta);
			} catch (InterruptedException e) {}
		}//while
		System.out.println("reel thread exit");
	}//run

}//ReelThread
