/*
 * Declares an empty final class with no fields or methods.
 */
package com.evnovo.display;

public final class EmptyMarker {
}
