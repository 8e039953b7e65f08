/*
 * Interface with no members, so it imposes no methods on implementers.
 */
package app.behavior;

public interface BehaviorListener {
}
