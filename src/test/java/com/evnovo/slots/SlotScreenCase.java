package com.evnovo.slots;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the slot screen before each test and closes it after, which stops its reel threads. */
abstract class SlotScreenCase {

	ActivityController<SlotActivity> controller;
	SlotActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(SlotActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// The full pause, stop and destroy sequence is what stops the reel threads. Without it
		// they outlive the test and act in the next one.
		controller.pause().stop().destroy();
	}
}
