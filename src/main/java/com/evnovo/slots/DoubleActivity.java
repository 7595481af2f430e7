/*
 * Runs the red-or-black gamble on a win: the amount arrives in the "current_win" intent extra,
 * each pick draws a random colour, doubles or clears the win, and flips a card in a FlipView to
 * show the drawn face. The result intent is rewritten after every change, so whenever the screen
 * closes the caller gets winAmount plus splitAmount. The card bitmaps are static fields on
 * SlotApplication, decoded and scaled only while any of them is null, and shared with FlipView.
 * The flip itself runs on a FlipThread. FlipView holds this activity as its finish listener, and
 * onFinished hands the rest of the work to DoubleResultThread on the UI thread.
 */
package com.evnovo.slots;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnovo.display.DigitalTextView;

import java.util.Random;

public class DoubleActivity extends Activity implements FinishListener {

	Button redButton;
	Button blackButton;
	Button splitButton;
	Button backButton;
	DigitalTextView digitDisplay;
	Random random;
	Animation blinkAnimation;
	/**
	 * 0 or 1 from Random.nextInt(2), which getCardBitmap reads as heart or spade.
	 */
	int drawnColor;
	int chosenColor;
	int winAmount;
	int splitAmount;
	/**
	 * Counts picks; pickColor adds one per pick.
	 */
	int flipCount = 0;
	TextView winLabel;
	FlipView flipView;

	/**
	 * Maps 0 to the heart, 1 to the spade and 2 to the card back; any other index gives null, so
	 * pickColor's drawnColor always lands on a face.
	 */
	static Bitmap getCardBitmap(int bitmapIndex) {
		if (bitmapIndex == 0) {
			return SlotApplication.heartBitmap;
		}
		if (bitmapIndex == 1) {
			return SlotApplication.spadeBitmap;
		}
		if (bitmapIndex == 2) {
			return SlotApplication.cardBackBitmap;
		}
		return null;
	}

	/**
	 * Fades a view from hidden to full in 500 ms and back without end.
	 */
	static Animation createBlinkAnimation() {
		Animation blink = new AlphaAnimation(0.0f, 1.0f);
		blink.setDuration(500);
		blink.setStartOffset(20);
		blink.setRepeatMode(Animation.REVERSE);
		blink.setRepeatCount(Animation.INFINITE);
		return blink;
	}

	/**
	 * Writes the result before finish so the caller sees the latest amount.
	 */
	static void finishWithResult(DoubleActivity activity) {
		activity.returnResult();
		activity.finish();
	}

	static void pickColor(DoubleActivity activity, int color) {
		activity.flipCount++;
		activity.showWinPrompt();
		SlotApplication.soundManager.play(11);
		// The colour is drawn before the comparison, and the win is settled before the card starts
		// to turn, so the flip only shows an outcome already decided.
		activity.drawnColor = activity.random.nextInt(2);
		activity.chosenColor = color;
		// a correct guess doubles the win, a wrong one loses it
		if (activity.drawnColor == activity.chosenColor) {
			activity.winAmount *= 2;
		} else {
			activity.winAmount = 0;
		}
		// Refreshing the result here means the new amount is kept even if the activity closes
		// mid-flip: a win of 50 goes back as 100 on a match, or 0 on a miss.
		activity.returnResult();
		// The back comes first, so the card shows its back until the flip passes 90 degrees and
		// then shows the drawn face.
		activity.flipView.setBitmaps(getCardBitmap(2), getCardBitmap(activity.drawnColor));
		activity.flipView.flipListener = activity;
		new FlipThread(activity.flipView).start();
	}

	/**
	 * Turns all four buttons on or off together, which can hold off further input while a card is
	 * turning.
	 */
	static void setButtonsClickable(DoubleActivity activity, boolean clickable) {
		activity.redButton.setClickable(clickable);
		activity.blackButton.setClickable(clickable);
		activity.splitButton.setClickable(clickable);
		activity.backButton.setClickable(clickable);
	}

	/**
	 * Sends RESULT_OK with winAmount + splitAmount under "current_win", the same key the amount
	 * came in on.
	 */
	final void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("current_win", winAmount + splitAmount);
		setResult(RESULT_OK, intent);
	}

	static void showWin(DoubleActivity activity) {
		activity.winLabel.setTextColor(Color.RED);
		activity.winLabel.setText("WIN");
	}

	final void showWinPrompt() {
		winLabel.setTextColor(Color.WHITE);
		winLabel.setText("Choose RED or BLACK to take WIN.");
	}
	
	/**
	 * The caller may not be on the UI thread, and the views that follow must be touched there.
	 */
	@Override
	public final void onFinished() {
		runOnUiThread(new DoubleResultThread(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android needs window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int screenWidth = getResources()
				.getDisplayMetrics().widthPixels;
		int screenHeight = getResources()
				.getDisplayMetrics().heightPixels;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_double);
		// Padding is 8% of the screen width: on a 720 px screen, 0.08 * 720 = 57.6, which
		// truncates to 57 px.
		int buttonMargin = (int) (0.08f * screenWidth);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_double);
		ll.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
		ll = (LinearLayout) findViewById(R.id.ll_sss);
		ll.setPadding(0, buttonMargin, 0, buttonMargin);
		ll = (LinearLayout) findViewById(R.id.ll_bottom);
		ll.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
		// Red and black are a quarter of the width and half as tall: 180 x 90 on a 720 px screen.
		int choiceButtonWidth = (int) (0.25f * screenWidth);
		int choiceButtonHeight = (int) (0.5f * choiceButtonWidth);
		redButton = (Button) findViewById(R.id.btn_red);
		redButton.getLayoutParams().width = choiceButtonWidth;
		redButton.getLayoutParams().height = choiceButtonHeight;
		blackButton = (Button) findViewById(R.id.btn_black);
		blackButton.getLayoutParams().width = choiceButtonWidth;
		blackButton.getLayoutParams().height = choiceButtonHeight;
		// Back and split are a fifth of the width and half as tall: 144 x 72 on a 720 px screen.
		int scoreButtonWidth = (int) (0.2f * screenWidth);
		int scoreButtonHeight = (int) (0.5f * scoreButtonWidth);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.getLayoutParams().width = scoreButtonWidth;
		backButton.getLayoutParams().height = scoreButtonHeight;
		splitButton = (Button) findViewById(R.id.btn_split);
		splitButton.getLayoutParams().width = scoreButtonWidth;
		splitButton.getLayoutParams().height = scoreButtonHeight;
		// The starting intent must carry extras; Bundle.getInt gives 0 if the key is absent.
		winAmount = getIntent().getExtras().getInt("current_win");
		// Sets a result straight away, so leaving at once returns the untouched amount.
		returnResult();
		digitDisplay = (DigitalTextView) findViewById(R.id.tv_double);
		digitDisplay.setText(String.valueOf(winAmount));
		digitDisplay.getLayoutParams().width = (int) (0.30f * screenWidth);
		digitDisplay.getLayoutParams().height = (int) (0.10f * screenWidth);
		// The card panel is a square one third of the screen width.
		int flipPanelSize = screenWidth / 3;
		SlotApplication sa = (SlotApplication) getApplication();
		// All three bitmaps are reloaded if any one is missing, so they always share one scale.
		if ((SlotApplication.heartBitmap == null) || (SlotApplication.spadeBitmap == null)
				|| (SlotApplication.cardBackBitmap == null)) {
			SlotApplication.heartBitmap = BitmapFactory.decodeResource(sa.getResources(),
					R.drawable.ace_heart);
			SlotApplication.spadeBitmap = BitmapFactory.decodeResource(sa.getResources(),
					R.drawable.ace_spade);
			SlotApplication.cardBackBitmap = BitmapFactory.decodeResource(sa.getResources(),
					R.drawable.cb);
			// The scale comes from the card back's longer side, so the back fits the square panel:
			// a 200 x 300 back in a 240 panel gives 0.8, or 160 x 240. The heart and spade get the
			// same factor, which keeps their size relative to the back.
			int bitmapSize = (SlotApplication.cardBackBitmap.getWidth() > SlotApplication.cardBackBitmap
					.getHeight() ? SlotApplication.cardBackBitmap.getWidth() 
							: SlotApplication.cardBackBitmap.getHeight());
			float scale = (float) flipPanelSize / (float) bitmapSize;
			int w = SlotApplication.cardBackBitmap.getWidth();
			int h = SlotApplication.cardBackBitmap.getHeight();
			SlotApplication.cardBackBitmap = Bitmap.createScaledBitmap(SlotApplication.cardBackBitmap,
					(int) (scale * w), (int) (scale * h), true);
			w = SlotApplication.heartBitmap.getWidth();
			h = SlotApplication.heartBitmap.getHeight();
			SlotApplication.heartBitmap = Bitmap.createScaledBitmap(SlotApplication.heartBitmap,
					(int) (scale * w), (int) (scale * h), true);
			w = SlotApplication.spadeBitmap.getWidth();
			h = SlotApplication.spadeBitmap.getHeight();
			SlotApplication.spadeBitmap = Bitmap.createScaledBitmap(SlotApplication.spadeBitmap,
					(int) (scale * w), (int) (scale * h), true);
		}
		LinearLayout cardLayout = (LinearLayout) findViewById(R.id.ll_card);
		LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
				flipPanelSize, flipPanelSize);
		// The FlipView constructor reads the static bitmaps, so it must run after the loading
		// above.
		flipView = new FlipView(this, flipPanelSize, flipPanelSize);
		flipView.setLayoutParams(cardParams);
		cardLayout.addView(flipView);
		random = new Random();
		redButton = (Button) findViewById(R.id.btn_red);
		redButton.setOnClickListener(new DoubleActivityClickListener(this));
		blackButton = (Button) findViewById(R.id.btn_black);
		blackButton.setOnClickListener(new DoublePickListener(this));
		splitButton = (Button) findViewById(R.id.btn_split);
		splitButton.setOnClickListener(new DoubleHalveListener(this));
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new DoubleStartListener(this));
		blinkAnimation = createBlinkAnimation();
		winLabel = (TextView) findViewById(R.id.tv_win);
		// The label blinks for as long as the screen is open, because the animation repeats
		// without end.
		winLabel.startAnimation(blinkAnimation);
	}
	
	@Override
	protected void onDestroy() {
		// Puts the prompt text back on the label before the screen goes.
		showWinPrompt();
		super.onDestroy();
	}
}
