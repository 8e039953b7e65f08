/*
 * Empty marker interface with no members; implementing it adds nothing.
 */
package app.behavior;

public interface BehaviorEventMarker {
}
