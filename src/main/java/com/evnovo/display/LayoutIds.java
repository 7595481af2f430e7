package com.evnovo.display;

/** Layout resource ids */
public final class LayoutIds {
	/**
	 * Must match the generated layout resource id, or setContentView loads the wrong layout or
	 * fails.
	 */
	public static final int activity_main = 2130903067;
}
