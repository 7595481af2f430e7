/*
 * Tests the double-up screen: a red or black guess against a card drawn through the activity's
 * Random, the split that banks part of the win, and the result sent back to the slot screen. The
 * open helpers start DoubleActivity with the win in its current_win extra. They then swap in a
 * Random whose nextInt returns a fixed value, so each guess's outcome is known in advance. In
 * these tests, a draw of 0 makes a red guess win and a draw of 1 makes a black guess win.
 */
package com.evnovo.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DoubleTest {

	static DoubleActivity open(int win, int drawn) {
		return open(new Intent().putExtra("current_win", win), drawn);
	}

	static DoubleActivity open(Intent intent, int drawn) {
		DoubleActivity activity = Robolectric.buildActivity(DoubleActivity.class, intent).setup().get();
		// The override ignores bound and returns drawn on every call.
		activity.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return drawn;
			}
		};
		return activity;
	}

	static int result(DoubleActivity activity) {
		// A result intent without a current_win extra yields -1.
		return shadowOf(activity).getResultIntent().getIntExtra("current_win", -1);
	}

	@Test
	public void winGoesToDoubleUpAndComesBackToTheCredit() throws Exception {
		ActivityController<SlotActivity> controller = Robolectric.buildActivity(SlotActivity.class).setup();
		SlotActivity slots = controller.get();
		// After the click the credit reads 1960, 40 below the starting 2000. Once double-up
		// returns 80, it reads 1960 + 80 = 2040.
		slots.totalWin = 40;
		slots.showWinAnimation(true);
		slots.maxBetButton.performClick();
		assertEquals("1960", slots.creditText.text);
		assertFalse(slots.maxBetButton.isEnabled());
		assertNull(slots.maxBetButton.getAnimation());

		// The slot screen starts DoubleActivity for a result, and that same intent, carrying
		// current_win, opens the double-up screen here with a draw of 0.
		ShadowActivity.IntentForResult started = shadowOf(slots).getNextStartedActivityForResult();
		assertEquals(DoubleActivity.class.getName(), started.intent.getComponent().getClassName());
		DoubleActivity doubleUp = open(started.intent, 0);
		assertEquals("40", doubleUp.digitDisplay.text);

		// With a draw of 0 a red guess wins and doubles 40 to 80. The buttons stay unclickable
		// while the card flips, so the loop waits on the game's threads until black is clickable
		// again.
		doubleUp.redButton.performClick();
		assertFalse(doubleUp.blackButton.isClickable());
		Looping.until(() -> doubleUp.blackButton.isClickable());
		assertEquals("80", doubleUp.digitDisplay.text);
		assertEquals("WIN", doubleUp.winLabel.getText().toString());

		// Splitting 80 leaves 40 in play. The result still reports the full 80, as the slot
		// screen's won text shows below.
		doubleUp.splitButton.performClick();
		assertEquals("40", doubleUp.digitDisplay.text);
		doubleUp.backButton.performClick();
		assertTrue(doubleUp.isFinishing());

		// The two activities were built apart, so the result is handed to the slot screen through
		// its shadow.
		shadowOf(slots).receiveResult(started.intent, shadowOf(doubleUp).getResultCode(),
				shadowOf(doubleUp).getResultIntent());
		assertEquals("2040", slots.creditText.text);
		assertEquals("80", slots.wonText.text);
		assertTrue(slots.spinButton.isEnabled());
		// This class has no SlotScreenCase teardown, so the slot screen is closed here, which
		// stops its reel threads.
		controller.pause().stop().destroy();
	}

	@Test
	public void missLosesTheWin() throws Exception {
		// With a draw of 1 a red guess loses, so the display falls to 0 and the result already
		// carries 0.
		DoubleActivity activity = open(40, 1);
		activity.redButton.performClick();
		Looping.until(() -> activity.redButton.isClickable());
		assertEquals("0", activity.digitDisplay.text);
		assertFalse("WIN".equals(activity.winLabel.getText().toString()));
		assertEquals(0, result(activity));
	}

	@Test
	public void blackMatchesTheSpade() throws Exception {
		// With a draw of 1 a black guess wins, doubling 40 to 80, and the card's face is the spade
		// bitmap.
		DoubleActivity activity = open(40, 1);
		activity.blackButton.performClick();
		Looping.until(() -> activity.redButton.isClickable());
		assertEquals("80", activity.digitDisplay.text);
		assertEquals(SlotApplication.spadeBitmap, activity.flipView.frontBitmap);
	}

	@Test
	public void splitOfAnOddWinKeepsTheExtraUnitInPlay() {
		// Splitting 7 keeps 4 in play, the odd unit included, and banks 3. Back still returns the
		// whole 7 with RESULT_OK.
		DoubleActivity activity = open(7, 0);
		activity.splitButton.performClick();
		assertEquals("4", activity.digitDisplay.text);
		activity.backButton.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(7, result(activity));
	}

	@Test
	public void guessWithNothingWonDoesNothing() {
		// With a win of 0, guesses are ignored: no flip starts and red stays clickable.
		DoubleActivity activity = open(0, 0);
		activity.redButton.performClick();
		activity.blackButton.performClick();
		assertEquals(0, activity.flipCount);
		assertTrue(activity.redButton.isClickable());
	}

	@Test
	public void cardFromALayoutWithNoBitmapsYetIsLaidOutAndDrawn() {
		// A FlipView built from attributes, before any card is shown, has no front bitmap, yet it
		// must still lay out and draw.
		FlipView card = new FlipView(open(40, 0), Robolectric.buildAttributeSet().build());
		card.layout(0, 0, 100, 100);
		card.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		assertNull(card.frontBitmap);
	}
}
