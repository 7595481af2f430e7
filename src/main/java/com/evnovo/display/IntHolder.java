package com.evnovo.display;

/** 
 * Mutable int holder.
 */
public final class IntHolder {
	/**
	 * Lets callers share and update one int by reference.
	 */
	public int value;
}
