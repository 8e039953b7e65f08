/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.behavior;

public interface BehaviorMarker {
}
