/*
 * Tests the slot screen's main menu dialog, opened by the back key or by a click on the reels
 * area. Reset sets the credit to 2000 and stores it under KEY_START_CREDIT. Quit asks a yes/no
 * question. More apps closes the menu and opens AppsActivity. A stored credit is shown when the
 * next screen starts.
 */
package com.evnovo.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evnovo.apps.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends SlotScreenCase {

	/**
	 * On this screen the back key opens the menu instead of leaving, and ShadowDialog returns the
	 * latest dialog shown.
	 */
	Dialog openMenu() {
		activity.onBackPressed();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof MainMenuDialog && menu.isShowing());
		return menu;
	}

	/**
	 * button is a DialogInterface button constant. Idling the main looper runs any work the answer
	 * posted before the caller checks isFinishing.
	 */
	void answerQuit(int button) {
		openMenu().findViewById(R.id.btn_quit).performClick();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to quit?", shadowOf(question).getMessage().toString());
		question.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void resetSetsTheCreditBackTo2000AndSavesIt() {
		// Setting the credit directly before the reset shows that 2000 replaces whatever value was
		// there.
		activity.credit.value = 1234;
		openMenu().findViewById(R.id.btn_reset).performClick();
		assertEquals("2000", activity.creditText.text);
		assertEquals(2000, PreferenceManager.getDefaultSharedPreferences(activity)
				.getInt("KEY_START_CREDIT", -1));
	}

	@Test
	public void quitNoKeepsTheGame() {
		answerQuit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void quitYesClosesTheGame() {
		answerQuit(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensTheAppsScreen() {
		// A click on the reels area opens the same menu.
		activity.findViewById(R.id.ll_reels).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.btn_more_apps).performClick();
		assertFalse(menu.isShowing());
		assertEquals(AppsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedCreditIsShownOnTheNextStart() {
		// commit writes synchronously, so the value is stored before the new screen reads it
		// during setup.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("KEY_START_CREDIT", 1500).commit();
		ActivityController<SlotActivity> next = Robolectric.buildActivity(SlotActivity.class).setup();
		assertEquals("1500", next.get().creditText.text);
		next.pause().stop().destroy();
	}
}
