/*
 * A NodeStore that also exposes its own NodeKey.
 */
package app.model;

public interface KeyedNode extends NodeStore {
    NodeKey getKey();
}
