package com.evnovo.slots;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the paused main looper until the game's own threads have brought about a condition. */
final class Looping {

	static void until(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 30 seconds. Each round sleeps 20 ms so game threads can post, then runs
		// what reached the main looper.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
