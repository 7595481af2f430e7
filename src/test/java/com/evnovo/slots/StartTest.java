/*
 * Starts the app as a launcher would, from the package manager's launch intent. It checks that
 * this runs SlotActivity under SlotApplication with 2000 credit, 18 lines at bet 1 and a total bet
 * of 18.
 */
package com.evnovo.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheGameWithFullCreditAndAllLines() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evnovo.slots");
		// The launcher class comes from the manifest's launch intent, not from a fixed name. The
		// cast to SlotActivity below fails if the intent names another activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		SlotActivity activity = (SlotActivity) controller.get();

		assertTrue(activity.getApplication() instanceof SlotApplication);
		assertEquals("2000", activity.creditText.text);
		assertEquals("18", activity.betText.text);
		assertEquals("18", activity.linesButton.getText().toString());
		assertEquals("1", activity.betButton.getText().toString());
		// Closing the screen stops its reel threads before the next test.
		controller.pause().stop().destroy();
	}
}
