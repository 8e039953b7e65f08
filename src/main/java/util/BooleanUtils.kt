package util

import app.model.KeyedNode
import app.model.NodeKey
import app.model.NodeStore
import app.model.Session

/** The lookups of a [NodeStore] of one element (a [KeyedNode], app.scope.ScopeContextElement): by its own key only. */
object BooleanUtils {

    /** [element] when [key] is its key, null otherwise. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <E : KeyedNode> get(element: KeyedNode, key: NodeKey<E>): E? = if (element.key == key) element as E else null

    /** The store without [key]: empty when [key] is the element's, the element otherwise. */
    @JvmStatic
    fun minusKey(element: KeyedNode, key: NodeKey<*>): NodeStore = if (element.key == key) Session else element
}
