/*
 * Creates the process-wide sound manager when the application starts and loads each game sound
 * under a fixed id, which activities pass to play() and playEffect().
 */
package com.evnovo.slots;

import android.app.Application;
import android.graphics.Bitmap;

public class SlotApplication extends Application {
	
	public static SoundManager soundManager;
	
	static Bitmap heartBitmap;
	static Bitmap spadeBitmap;
	static Bitmap cardBackBitmap;
	
	@Override
	public void onCreate() { 
		
		// Application.onCreate runs before any activity's onCreate, so this static field is set
		// before the game uses it.
		soundManager = new SoundManager();
		soundManager.init(this.getBaseContext());
		// sound ids used with play()/playEffect()
		soundManager.load(1, R.raw.short_tone2);
		soundManager.load(2, R.raw.pull_handle);
		soundManager.load(3, R.raw.etone1);
		soundManager.load(4, R.raw.wining);
		soundManager.load(5, R.raw.bet);
		// Ids 6 to 8 are loaded out of order; only the id-to-resource pairing matters, e.g. 6
		// plays the jackpot sound.
		soundManager.load(8, R.raw.payout_small1);
		soundManager.load(7, R.raw.payout_large);
		soundManager.load(6, R.raw.jackpot);
		soundManager.load(9, R.raw.card_guess);
		soundManager.load(10, R.raw.card_win);
		soundManager.load(11, R.raw.card_loose);
	}
}
