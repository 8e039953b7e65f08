/*
 * Keyed node collection that can merge with another, evaluate an accumulator over its nodes,
 * remove by key and look up by typed key.
 */
package app.model;

public interface NodeStore {
    NodeStore merge(NodeStore other);

    Object evaluate(Object initial, kotlin.jvm.functions.Function2<Object, KeyedNode, Object> operation);
    NodeStore remove(NodeKey key);
    <E extends KeyedNode> E find(NodeKey<E> key);
}
