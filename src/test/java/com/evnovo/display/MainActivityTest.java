/*
 * Starts MainActivity under Robolectric and checks the order of its root layout's children: a
 * DigitalTextView first, then a CustomSurfaceView.
 */
package com.evnovo.display;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheDigitalCounterAndTheSurface() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// android.R.id.content holds the views the activity set, so its child 0 is the activity's
		// own root layout.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof DigitalTextView);
		assertTrue(layout.getChildAt(1) instanceof CustomSurfaceView);
	}
}
