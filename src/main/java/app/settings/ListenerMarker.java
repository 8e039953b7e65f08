/*
 * Declares ListenerMarker, an interface with no members or constants.
 */
package app.settings;

public interface ListenerMarker {
}
