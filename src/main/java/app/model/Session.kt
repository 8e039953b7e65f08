package app.model

/** The empty [NodeStore]: it holds no element, and merging a store into it gives that store. */
object Session : NodeStore {
    override fun merge(other: NodeStore): NodeStore = other

    override fun evaluate(initial: Any?, operation: (Any?, KeyedNode?) -> Any?): Any? = initial

    override fun remove(key: NodeKey<*>): NodeStore = this

    override fun <E : KeyedNode> find(key: NodeKey<E>): E? = null

    override fun toString(): String = "Session"
}
