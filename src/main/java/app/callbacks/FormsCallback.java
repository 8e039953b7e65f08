/*
 * Empty interface with no members, so implementers take on no contract.
 */
package app.callbacks;

public interface FormsCallback {
}
