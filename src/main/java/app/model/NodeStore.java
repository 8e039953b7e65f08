package app.model;

public interface NodeStore {
    NodeStore merge(NodeStore other);

    Object evaluate(NodeStore context, Node node);
    NodeStore remove(NodeKey key);
    KeyedNode find(NodeKey key);
}
