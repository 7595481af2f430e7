/*
 * Tests a spin of the slot screen end to end, along with the payout rules in SlotRules.evaluate.
 * setStrips forces the symbols on the reel strips, and each BitmapFrame's height holds its symbol
 * code. A spin takes the bet at once and disables the controls. After the reels stop on their own
 * threads, it pays the lines, saves the credit under KEY_START_CREDIT and enables the controls
 * again. Other tests cover low credit, the ad shown in place of a spin, and scatter free spins.
 */
package com.evnovo.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.evnovo.display.BitmapFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpinTest extends SlotScreenCase {

	/** Gives every frame of reel i the symbol symbols[i]; a negative entry leaves that reel as shuffled. */
	void setStrips(int... symbols) {
		for (int i = 0; i < 5; i++) {
			for (BitmapFrame frame : activity.reelView.reels[i].frames) {
				if (symbols[i] >= 0) {
					frame.height = symbols[i];
				} else if (frame.height == 1) {
					// no scatters: the spin earns no free spins
					frame.height = 10;
				}
			}
		}
	}

	int savedCredit() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("KEY_START_CREDIT", -1);
	}

	@Test
	public void spinTakesTheBetStopsTheReelsAndPaysTheLines() throws Exception {
		// sevens on the first three reels: every line pays
		setStrips(2, 2, 2, -1, -1);
		// The bet goes to 2 per line, so the spin takes 18 × 2 = 36 and the credit falls from 2000
		// to 1964 before the reels stop.
		activity.betButton.performClick();
		activity.spinButton.performClick();

		assertEquals("1964", activity.creditText.text);
		assertEquals(1964, savedCredit());
		assertFalse(activity.linesButton.isEnabled() || activity.betButton.isEnabled()
				|| activity.spinButton.isEnabled());

		Looping.until(() -> activity.spinButton.isEnabled());

		int expected = 0;
		// The expected win is rebuilt from what the reels show. For each line, paylines gives the
		// row on each reel, reelIndices maps that row to a frame, and the frame's height is its
		// symbol.
		for (int line = 0; line < 18; line++) {
			int[] stops = new int[5];
			for (int reel = 0; reel < 5; reel++) {
				int row = SlotRules.paylines[line][reel];
				stops[reel] = activity.reelView.reels[reel].frames[activity.reelIndices[reel][row]].height;
			}
			ReelState state = activity.model.evaluate(stops);
			// Each line pays its payout times the per-line bet of 2, and a line is lit only when
			// it pays.
			expected += (int) state.payout * 2;
			assertEquals(state.payout != 0, activity.reelView.lines[line].selected);
		}
		assertEquals(String.valueOf(expected), activity.wonText.text);
		assertEquals(String.valueOf(1964 + expected), activity.creditText.text);
		assertEquals(1964 + expected, savedCredit());
		assertTrue(activity.linesButton.isEnabled() && activity.betButton.isEnabled());
		assertTrue(activity.maxBetButton.isEnabled());
		// After a paid spin, max bet is enabled and animated; DoubleTest clicks it to reach
		// double-up.
		assertNotNull(activity.maxBetButton.getAnimation());
	}

	@Test
	public void evaluateScoresRunsWildsAndScatters() {
		SlotRules rules = new SlotRules();
		// 2, 2, 2 then a 5 ends the run at three of symbol 2, which pays 250 in credits.
		ReelState plain = rules.evaluate(new int[] {2, 2, 2, 5, 2});
		assertEquals(250, plain.payout, 0);
		assertEquals(3, plain.count);
		assertEquals(ReelState.KIND_CREDITS, plain.winType);

		// Wilds (0) take the symbol of the run, so 0, 3, 0, 3 counts as four of 3 and pays 350,
		// and the 9 ends it.
		ReelState wildsExtend = rules.evaluate(new int[] {0, 3, 0, 3, 9});
		assertEquals(350, wildsExtend.payout, 0);
		assertEquals(4, wildsExtend.count);
		assertEquals(3, wildsExtend.symbol);

		// Three wilds then two 9s count as a run of 9 paying 225, chosen over the 100 that three
		// wilds alone pay below.
		ReelState mixedRunWins = rules.evaluate(new int[] {0, 0, 0, 9, 9});
		assertEquals(225, mixedRunWins.payout, 0);
		assertEquals(9, mixedRunWins.symbol);

		// Three wilds followed by other symbols pay as symbol 0, 100 for three.
		ReelState pureWild = rules.evaluate(new int[] {0, 0, 0, 10, 4});
		assertEquals(100, pureWild.payout, 0);
		assertEquals(0, pureWild.symbol);
		assertEquals(3, pureWild.count);

		// Scatter wins come back as KIND_FREE_SPINS with a negative payout: -2 for four scatters,
		// -3 for five.
		ReelState fourScatters = rules.evaluate(new int[] {1, 1, 1, 1, 6});
		assertEquals(-2, fourScatters.payout, 0);
		assertEquals(ReelState.KIND_FREE_SPINS, fourScatters.winType);
		assertEquals(-3, rules.evaluate(new int[] {1, 1, 1, 1, 1}).payout, 0);

		// The 5 on the second reel breaks the run of 4s, so the line pays nothing.
		assertEquals(0, rules.evaluate(new int[] {4, 5, 4, 4, 4}).payout, 0);
	}

	@Test
	public void lowCreditRefitsLinesAndBet() {
		// Credit 40 cannot cover 18 lines × 3 = 54, so the spin refits the bet to 13 lines × 3 =
		// 39, leaving 40 − 39 = 1.
		activity.credit.value = 40;
		activity.betButton.performClick();
		activity.betButton.performClick();
		activity.spinButton.performClick();
		assertEquals("13", activity.linesButton.getText().toString());
		assertEquals("3", activity.betButton.getText().toString());
		assertEquals("39", activity.betText.text);
		assertEquals("1", activity.creditText.text);
	}

	@Test
	public void readyAdIsShownInsteadOfASpinAndTheNextIsLoaded() {
		// At adThreshold spins the click shows the ready interstitial instead of spinning. The
		// count resets to 0 and no credit is taken. The stub's show uses the ad up, so a loaded ad
		// afterwards means the next one was requested.
		activity.spinCount = activity.adThreshold;
		activity.spinButton.performClick();
		assertEquals(0, activity.spinCount);
		assertEquals("2000", activity.creditText.text);
		assertTrue(activity.interstitialAd.isLoaded());
		assertTrue(activity.spinButton.isEnabled());
	}

	@Test
	public void noCreditSpinDoesNothing() {
		// With no credit the click changes nothing: the total bet stays 18 and the spin button
		// stays enabled.
		activity.credit.value = 0;
		activity.spinButton.performClick();
		assertTrue(activity.spinButton.isEnabled());
		assertEquals(18, activity.totalBet);
		assertEquals(0, activity.credit.value);
	}

	@Test
	public void scattersAwardFreeSpinsThatTakeNoCredit() throws Exception {
		// One line at bet 1 costs 1, leaving 1999. Scatters on reels 0 to 3 and a 10 on reel 4 win
		// free spins.
		activity.linesButton.performClick();
		setStrips(1, 1, 1, 1, 10);
		activity.spinButton.performClick();
		assertEquals("1999", activity.creditText.text);

		// While free spins run, spin stays disabled and no credit is taken or saved beyond the
		// first spin's.
		Looping.until(() -> activity.freeSpins == 4);
		assertFalse(activity.spinButton.isEnabled());
		assertEquals("1999", activity.creditText.text);
		assertEquals(1999, savedCredit());
	}

	@Test
	public void freeSpinsWonWithTheLastCreditArePlayed() throws Exception {
		// The last credit pays for a one-line spin, leaving 0, and the free spins it wins still
		// play.
		activity.credit.value = 1;
		activity.linesButton.performClick();
		setStrips(1, 1, 1, 1, 10);
		activity.spinButton.performClick();
		assertEquals("0", activity.creditText.text);

		// the second spin's scatters award five more
		Looping.until(() -> activity.freeSpins > 5);
		assertEquals(0, activity.credit.value);
	}
}
