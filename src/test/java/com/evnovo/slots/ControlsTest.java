/*
 * Drives the slot screen's control buttons on the screen that SlotScreenCase starts before each
 * test, and checks what each click shows. The lines button steps the count of active lines and
 * lights those lines. The bet button steps the per-line bet. The sound button mutes the sounds and
 * swaps its image. A click on the top panel swaps the board it holds.
 */
package com.evnovo.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest extends SlotScreenCase {

	@Test
	public void linesCycleAndLightTheActiveLines() {
		// The screen starts at 18 lines, so one click wraps the count to 1, and the total bet in
		// betText becomes 1 line × bet 1 = 1.
		activity.linesButton.performClick();
		assertEquals("1", activity.linesButton.getText().toString());
		assertEquals("1", activity.betText.text);
		assertTrue(activity.reelView.lines[0].selected);
		for (int j = 1; j < 18; j++) {
			assertFalse(activity.reelView.lines[j].selected);
		}
		// Seventeen more clicks step the count from 1 up to 18, one line per click.
		for (int i = 0; i < 17; i++) {
			activity.linesButton.performClick();
		}
		assertEquals("18", activity.linesButton.getText().toString());
		assertEquals("18", activity.betText.text);
		assertTrue(activity.reelView.lines[17].selected);
	}

	@Test
	public void betCyclesOneTwoThree() {
		// At 18 lines, a click raises the per-line bet from 1 to 2, giving 18 × 2 = 36. The next
		// click gives 54, and the third wraps back to bet 1 and a total of 18.
		activity.betButton.performClick();
		assertEquals("2", activity.betButton.getText().toString());
		assertEquals("36", activity.betText.text);
		activity.betButton.performClick();
		assertEquals("54", activity.betText.text);
		activity.betButton.performClick();
		assertEquals("1", activity.betButton.getText().toString());
		assertEquals("18", activity.betText.text);
	}

	@Test
	public void soundTogglesMuteAndImage() throws Exception {
		// SoundManager keeps its SoundPool in a private field, so reflection reads it to reach
		// Robolectric's shadow, which records the sound resources that were played.
		Field poolField = SoundManager.class.getDeclaredField("soundPool");
		poolField.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) poolField.get(SlotApplication.soundManager));

		// Muting first means the bet click after it must play no bet sound.
		activity.soundButton.performClick();
		activity.betButton.performClick();
		assertFalse(pool.wasResourcePlayed(R.raw.bet));
		assertEquals(R.drawable.volume_muted,
				shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());

		// A second click unmutes, so the next bet click plays the bet sound.
		activity.soundButton.performClick();
		activity.betButton.performClick();
		assertTrue(pool.wasResourcePlayed(R.raw.bet));
		assertEquals(R.drawable.volume_on,
				shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void topPanelSwapsPayTableAndLineBoards() {
		LinearLayout top = activity.findViewById(R.id.ll_top_image);
		assertTrue(top.getChildAt(0) instanceof PaytableView);
		// Each click replaces the panel's single child, alternating between the pay table and the
		// line boards.
		top.performClick();
		assertTrue(top.getChildAt(0) instanceof ReelBoardView);
		top.performClick();
		assertTrue(top.getChildAt(0) instanceof PaytableView);
		// A child count of 1 shows the old board is removed, not left beside the new one.
		assertEquals(1, top.getChildCount());
	}
}
