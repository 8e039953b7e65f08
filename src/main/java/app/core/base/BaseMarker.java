/*
 * Empty marker interface with no members and no behavior of its own.
 */
package app.core.base;

public interface BaseMarker {
}
