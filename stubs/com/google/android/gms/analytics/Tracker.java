// Stand-in for Google Analytics' Tracker: its settings are taken and nothing is sent.
package com.google.android.gms.analytics;

public final class Tracker {

	Tracker() {
	}

	public void enableExceptionReporting(boolean enabled) {
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void enableAutoActivityTracking(boolean enabled) {
	}
}
