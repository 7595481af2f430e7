package com.evnovo.slots;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnovo.slots.ads.AdBannerLoader;
import com.evnovo.display.DigitalTextView;
import com.evnovo.display.IntHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Arrays;
import java.util.Random;

public class SlotActivity extends Activity implements ReelStopListener {
	
	/*
	 * current win for the last spin
	 */
	int totalWin;

	/*
	 * reel view
	 */
	FiveReelsSV reelView;
	/*
	 * won text
	 */
	DigitalTextView wonText;
	/*
	 * bet text
	 */
	DigitalTextView betText;
	/*
	 * credit text
	 */
	DigitalTextView creditText;
	/*
	 * lines button
	 */
	Button linesButton;
	/*
	 * bet button
	 */
	Button betButton;
	ImageView maxBetButton;
	/*
	 * spin button
	 */
	ImageView spinButton;
	ImageView soundButton;
	/*
	 * credit
	 */
	IntHolder credit;
	/*
	 * slot rules
	 */
	SlotModel model;
	/*
	 * quit dialog
	 */
	AlertDialog.Builder quitDialog;
	
	AdBannerLoader bannerLoader;

	SharedPreferences prefs;
	
	HelpController helpController;
	
	GoogleAnalytics analytics;
	Tracker tracker;
	
	InterstitialAd interstitialAd;
	int spinCount;
	int adThreshold;
	
	/*
	 * number of lines; active
	 */
	int lineCount = 18;
	/*
	 * bet on each line
	 */
	int betPerLine = 1;
	/*
	 * total bet(line count x bet per line)
	 */
	int totalBet = lineCount * betPerLine;
	/*
	 * free spins count
	 */
	int freeSpins = 0;
	/*
	 * sound is on/off
	 */
	boolean soundOn = true;
	/*
	 * random number generator
	 */
	Random random = new Random();
	/*
	 * symbols on 5x3 grid(each reel at a time)
	 */
	int[][] reelValues = new int[5][3];
	int[][] reelIndices = new int[5][3];
	
	/*
	 * sets height of the layout(linear)
	 */
	private void setLayoutHeight(int height, int viewId) {
		LinearLayout l = (LinearLayout) findViewById(viewId);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) l
				.getLayoutParams();
		p.width = LinearLayout.LayoutParams.MATCH_PARENT;
		p.height = height;
	}

	/*
	 * enable/disable:-
	 * 
	 * 1. Bet, 2. Lines, 3. Spin
	 */
	final void setButtonsEnabled(boolean enabled) {
		this.betButton.setEnabled(enabled);
		this.linesButton.setEnabled(enabled);
		this.spinButton.setEnabled(enabled);
	}
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitialAd.
		interstitialAd.loadAd(adRequest);
	}
	/*
	 * enables/disables the max bet button; a disabled one stops blinking
	 */
	final void setMaxBetEnabled(boolean enabled) {
		this.maxBetButton.setEnabled(enabled);
		if (!enabled) {
			this.maxBetButton.clearAnimation();
		}
	}
	/*
	 * after a win: enables the max bet button, which opens the double-up screen, and blinks it
	 */
	final void showWinAnimation(boolean show) {
		this.setMaxBetEnabled(show);
		if (show) {
			this.maxBetButton.startAnimation(DoubleActivity.createBlinkAnimation());
		}
	}
	/*
	 * saves updated credit info into SharedPreferences
	 */
	final void saveCredit() {
		prefs.edit().putInt("KEY_START_CREDIT", this.credit.value).commit();
	}

	/*
	 * spins reels
	 */
	final void startSpin(boolean spinIsFree) {
		
		// When the bet of a paid spin exceeds credit, lines and bet per line are refit to the
		// remaining credit; with no credit the spin does nothing. A free spin takes no credit.
		if(!spinIsFree && totalBet > this.credit.value) {
			
			if(this.credit.value <= 0) {
				return;
			}
			
			int bestLineCount;
			
			int creditLeft = this.credit.value;
			
			bestLineCount = ((int[][]) this.model.getPaylines()).length;
			
			int bestBetPerLine = 3;
			
			int leastLeftOver = bestLineCount * 3;
			
			int fittingBet;
			int leftOver;
			
			// pick the line count and bet (at most 3) that leave the least credit unused
			for(int lines = bestLineCount + 1; --lines > 0;) {
				
				fittingBet = creditLeft/lines;
				leftOver = creditLeft % lines;
				
				if(fittingBet <= 3 && leftOver < leastLeftOver) {
					bestBetPerLine = fittingBet;
					leastLeftOver = leftOver;
					bestLineCount = lines;
				}
				
			}
			
			this.lineCount = bestLineCount;
			this.betPerLine = bestBetPerLine;
			// Recomputed so the bet stays lineCount x betPerLine.
			this.totalBet = bestBetPerLine*this.lineCount;
			
			this.updateBetText();
			
		}
		
		// pull handle sound
		SlotApplication.soundManager.play(2);

		this.setButtonsEnabled(false);
		this.setMaxBetEnabled(false);

		this.totalWin = 0;
		
		if (!spinIsFree) {
			// Credit is taken and saved before the reels move, so a free spin only skips this
			// deduction.
			this.credit.value -= this.totalBet;
			this.saveCredit();
		}

		this.creditText.setText(String.valueOf(this.credit.value));
		this.wonText.setText("0");

		// Clears highlights left from the previous spin before the new one starts.
		for (int i = 0; i < this.reelView.lines.length; i++) {
			this.reelView.lines[i].selected = false;
		}

		this.reelView.stopReels();
		this.reelView.spin(this);
	}

	final void updateBetText() {

		this.linesButton.setText(String.valueOf(this.lineCount));
		this.betButton.setText(String.valueOf(this.betPerLine));
		this.betText.setText(String.valueOf(this.totalBet));
	}

	/*
	 * evaluates the stopped reels on each active line; totalWin = sum of
	 * line payouts x bet per line
	 */
	private void evaluateResults() {
		int[] payline;
		ReelState state;

		for (int i = 0; i < this.reelValues[0].length; i++) {
			for (int j = 0; j < this.reelValues.length; j++) {
				System.out.print(this.reelValues[j][i]);
			}
			System.out.println();
		}

		System.out
				.println("------------------------------------------------------------");

		// empty grid
		int[][] winGrid = new int[5][3];
		// -1 marks a cell with no winning symbol, so the grid can be passed per reel to
		// startBonus.
		for (int i = 0; i < winGrid[0].length; i++) {
			for (int j = 0; j < winGrid.length; j++) {
				winGrid[j][i] = -1;
			}
		}

		SlotModel model = reelView.model;
		int[][] paylines = (int[][]) model.getPaylines();

		float totalWin = 0;

		// Only the first lineCount paylines are checked; each payline holds one row index per
		// reel.
		for (int i = 0; i < this.lineCount; i++) {

			payline = paylines[i];

			int[] lineSymbols = new int[5];
			lineSymbols[0] = this.reelValues[0][payline[0]];
			lineSymbols[1] = this.reelValues[1][payline[1]];
			lineSymbols[2] = this.reelValues[2][payline[2]];
			lineSymbols[3] = this.reelValues[3][payline[3]];
			lineSymbols[4] = this.reelValues[4][payline[4]];

			System.out.println("+++++++ check line 0===== -----:::: "
					+ Arrays.toString(lineSymbols));

			state = model.evaluate(lineSymbols);

			System.out.println("line: " + Arrays.toString(paylines[i])
					+ ", win: " + state.payout);

			if (state.payout != 0) {
				this.reelView.selectLine(i);
				// Marks the first state.count reels of this line, counted from the left, as
				// winning cells.
				for (int j = 0; j < state.count; j++) {
					winGrid[j][paylines[i][j]] = reelIndices[j][paylines[i][j]];
				}
			}

			if (state.winType == ReelState.KIND_CREDITS) {
				// The sum is a float, then cast to int below.
				totalWin += state.payout * this.betPerLine;
			}
			// In a KIND_FREE_SPINS result the payout value stands for a free spin award: -2 adds 5
			// spins and -3 adds 10.
			if (state.winType == ReelState.KIND_FREE_SPINS) {
				if (state.payout == -2) {
					freeSpins += 5;
				}
				if (state.payout == -3) {
					freeSpins += 10;
				}
				System.out
						.println("------------------------------------------------------------+++++++++++++++++++== free_spins: "
								+ freeSpins);
			}

		}

		System.out.println("------------------------------------------------------------ total: " + totalWin);
		
		// set total win
		this.totalWin = (int) totalWin;

		for (int i = 0; i < 5; i++) {
			reelView.startBonus(i, winGrid[i]);
		}

		// 4: winning, 8: small payout, 6: jackpot, 7: large payout
		if (this.totalWin > 0 && this.totalWin < 10) {
			SlotApplication.soundManager.play(4);
		} else if (this.totalWin >= 10 && this.totalWin < 1000) {
			SlotApplication.soundManager.play(4);
			SlotApplication.soundManager.play(8);
			
		} else if (this.totalWin >= 1000) {
			
			SlotApplication.soundManager.playEffect(6);
			SlotApplication.soundManager.playEffect(7);
			
		}

		// Nulling each reel makes onStopped wait for all five reels of the next spin before
		// evaluating again.
		for (int i = 0; i < this.reelValues.length; i++) {
			reelValues[i] = null;
		}

		// show the free spins count
		if (this.freeSpins > 0) {
			
			if (this.totalWin > 0) {
				// These sleeps block whatever thread called onStopped, for 2 s after a win plus 1
				// s while winCount shows the free spins.
				try {Thread.sleep(2000);} catch (InterruptedException e) {}
			}
			reelView.winCount = this.freeSpins;
			try {Thread.sleep(1000);} catch (InterruptedException e) {}
			reelView.winCount = 0;
		}
		
		// Continues on the UI thread once the evaluation is done.
		this.runOnUiThread(new SpinThread(this));

	}

	/*
	 * sets credit to default start value.
	 */
	public final void resetCredit() {
		this.credit.value = 2000;
		this.saveCredit();

		this.updateBetText();
		this.creditText.setText(String.valueOf(this.credit.value));
	}

	@Override
	public final void
			onStopped(int stoppedReel, int[] indices, int[] values) {
		// etone sound
		SlotApplication.soundManager.play(3);
		
		System.out.println(stoppedReel + " values: "
				+ Arrays.toString(values));

		// Reels report their stop one at a time; evaluation runs only once all five slots are
		// filled, and the lock stops two calls from evaluating the same spin.
		synchronized (reelValues) {
			reelValues[stoppedReel] = values;
			reelIndices[stoppedReel] = indices;

			for (int i = 0; i < reelValues.length; i++) {
				if (reelValues[i] == null) {
					return;
				}
			}

			evaluateResults();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Make sure the request was successful
		if (requestCode == 1 && resultCode == RESULT_OK) {
			System.out.println("RESULT_OK");
			// The win from the double-up screen is added back to credit; MaxBetClickListener took
			// it off before launching.
			int win = data.getIntExtra("current_win", 0);
			credit.value += win;
			saveCredit();

			this.wonText.setText(String.valueOf(win));
			this.creditText.setText(String.valueOf(credit.value));

			this.setButtonsEnabled(true);
		}

		if (resultCode == RESULT_CANCELED) {
			System.out.println("RESULT_CANCELED ");
		}

	}

	@Override
	public void onBackPressed() {
		this.helpController.showMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// keeps screen always on
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		float scaledDensity = getResources().getDisplayMetrics().scaledDensity;

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
        
		helpController = new HelpController(this);
		
		SlotApplication.soundManager.setEnabled(this.soundOn);

		this.credit = new IntHolder();
		this.credit.value = 2000;

		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A saved credit value replaces the default 2000 when one exists.
		this.credit.value = this.prefs.getInt("KEY_START_CREDIT", 2000);

		// reset free spins
		this.freeSpins = 0;
		// All reels start null so the first evaluation waits for every reel.
		for (int i = 0; i < this.reelValues.length; i++) {
			this.reelValues[i] = null;
		}

		this.betText = (DigitalTextView) this.findViewById(R.id.tv_bet);
		this.betText.setText(String.valueOf(this.totalBet));

		this.wonText = (DigitalTextView) this.findViewById(R.id.tv_won);
		this.creditText = (DigitalTextView) this.findViewById(R.id.tv_credit);
		this.creditText.setText(String.valueOf(this.credit.value));

		this.linesButton = (Button) this.findViewById(R.id.btn_lines);
		this.linesButton.setOnClickListener(new LinesClickListener(this));

		this.betButton = (Button) this.findViewById(R.id.btn_bet);
		this.betButton.setOnClickListener(new BetClickListener(this));

		this.maxBetButton = (ImageView) this.findViewById(R.id.btn_max_bet);
		this.maxBetButton.setOnClickListener(new MaxBetClickListener(this));

		LinearLayout llReels = (LinearLayout) this.findViewById(R.id.ll_reels);
		llReels.setOnClickListener(new ReelsClickListener(this));

		model = new SlotRules();
		
		int width = this.getResources().getDisplayMetrics().widthPixels;
		int height = this.getResources().getDisplayMetrics().heightPixels;
		System.out.println(width);
		System.out.println(height);
		
		LinearLayout llMain = (LinearLayout) findViewById(R.id.ll_main);
		
		
		LinearLayout llTopImage = (LinearLayout) findViewById(R.id.ll_top_image);
		
		// fit a 110:160 layout into the screen height less 52sp
		final float buttonDim = (int) (52*scaledDensity);
		final float deduction = (height - buttonDim);
		final float tileBandRatio = width/(height-buttonDim);
		final float minTile = 0.6875F;
		float tileDim;
		
		if(tileBandRatio < minTile) {
			tileDim = ((float) width)/110;
		}
		else {
			tileDim = deduction/160;
		}
		
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) llMain.getLayoutParams();
		p.width = (int) (110*tileDim);
		p.height = (int) (160*tileDim);
		p.gravity = Gravity.CENTER;
		
		ReelDimensions dim = new ReelDimensions(this, p.width, p.height);
		
		// The four bands take 0.3125 + 0.3125 + 0.175 + 0.2 = 1.0 of the main height.
		this.setLayoutHeight((int)(dim.height*0.3125F), R.id.ll_top_image);
		this.setLayoutHeight((int)(dim.height*0.3125F), R.id.ll_reels);
		this.setLayoutHeight((int)(dim.height*0.175F), R.id.ll_table);
		this.setLayoutHeight((int)(dim.height*0.2F), R.id.ll_buttons);
		
		System.out.println("dim.width: " + dim.width);
		System.out.println("dim.height: " + dim.height);
		
		// start region:: draw reels
		
		llTopImage.addView(new PaytableView(this, model));
		llTopImage.setOnClickListener(new ViewToggleListener(this, llTopImage));
		
		// second layout
		LinearLayout llReelsDraw = (LinearLayout) this.findViewById(R.id.ll_reels);
		// Clears the layout views so only the reel view is drawn.
		llReelsDraw.removeAllViews();

		reelView = new FiveReelsSV(this, model);

		llReelsDraw.addView(reelView);

		// end region:: draw reels

		this.spinButton = (ImageView) this.findViewById(R.id.spin);
		this.spinButton.setOnClickListener(new SpinClickListener(this));

		this.soundButton = (ImageView) this.findViewById(R.id.iv_sound);
		this.soundButton.setOnClickListener(new SoundToggleListener(this));

		// region:: build dialog
		this.quitDialog = new AlertDialog.Builder(this);
		this.quitDialog
				.setMessage("Are you sure you want to quit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new QuitConfirmListener(this))
				.setNegativeButton("No",
						new QuitCancelListener(this));
		// end region:: build dialog
		
		this.setButtonsEnabled(true);
		// Max bet starts disabled; it doubles a win, and no spin has won yet.
		this.setMaxBetEnabled(false);

		this.updateBetText();
		
		this.bannerLoader = new AdBannerLoader(this);
		
		RelativeLayout llAdView = (RelativeLayout) findViewById(R.id.ll_add_view);
		bannerLoader.loadBanner(llAdView);
		
		this.spinCount = 0;
		
		// A full-screen ad comes after a random 0 to 149 spins.
		adThreshold = random.nextInt(150);
		
		interstitialAd = new InterstitialAd(this);
		
		// Set the ad unit ID and set the ad listener for ad
		// interstitialAd
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		// A new ad is requested each time one closes, so one stays ready.
		loadAd();
		interstitialAd.setAdListener(new AdCloseListener(this));
		
		analytics = GoogleAnalytics.getInstance(this);
		analytics.setLocalDispatchPeriod(1800);

		tracker = analytics.newTracker("UA-XXXXXXXX-X");
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
		tracker.enableAdvertisingIdCollection(true);

	}

	@Override
	protected void onDestroy() {
		// Reel shutdown runs before super.onDestroy.
		this.reelView.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		System.out.println(GooglePlayServicesUtil.getErrorString(status));
		if (status != ConnectionResult.SUCCESS) {
			// When Play services are unavailable, a dialog with the platform error is shown; an
			// error the user cannot resolve has no dialog.
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 0);
			if (errorDialog != null) {
				errorDialog.show();
			}
		}
		super.onResume();
	}

	/*
	 * asks whether to quit
	 */
	final void exit() {
		this.quitDialog.show();
	}

	/**
	 * Lets the quit dialog reach the default back handling, which onBackPressed replaces with the
	 * menu.
	 */
	void superOnBackPressed() {
		super.onBackPressed();
	}
}
