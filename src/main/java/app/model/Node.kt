package app.model

/**
 * The merge of [NodeStore]s (app.scope.ScopeContextElement.merge folds the added store's elements into this one
 * with [COMBINE]): an element replaces the one of the same key, the others stay.
 */
object Node {
    @JvmField
    val COMBINE: (Any?, KeyedNode?) -> Any? = { accumulated, element ->
        element!!
        val rest = (accumulated as NodeStore).remove(element.key)
        if (rest === Session) element else CombinedNodeStore(rest, element)
    }
}

/** A [NodeStore] of several elements: [left] and, added last, [element]. */
class CombinedNodeStore(private val left: NodeStore, private val element: KeyedNode) : NodeStore {

    override fun <E : KeyedNode> find(key: NodeKey<E>): E? {
        var current = this
        while (true) {
            current.element.find(key)?.let { return it }
            val next = current.left
            if (next is CombinedNodeStore) current = next else return next.find(key)
        }
    }

    override fun evaluate(initial: Any?, operation: (Any?, KeyedNode?) -> Any?): Any? =
        operation(left.evaluate(initial, operation), element)

    override fun remove(key: NodeKey<*>): NodeStore {
        if (element.key == key) return left
        val rest = left.remove(key)
        return when {
            rest === left -> this
            rest === Session -> element
            else -> CombinedNodeStore(rest, element)
        }
    }

    override fun merge(other: NodeStore): NodeStore =
        if (other === Session) this else other.evaluate(this, Node.COMBINE) as NodeStore
}
