/*
 * Context-style node that carries a CoroutineScope under the single companion Key, so a lookup by
 * Key in a NodeStore finds it.
 */
package app.scope

import app.model.KeyedNode
import app.model.Node
import app.model.NodeKey
import app.model.NodeStore
import app.model.Session
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import util.BooleanUtils

public class ScopeContextElement(dispatcher: CoroutineDispatcher, public val coroutineScope: CoroutineScope) : KeyedNode {
    override fun merge(context: NodeStore): NodeStore =
        if (context === Session) this else
            context.evaluate(this, Node.COMBINE) as NodeStore

    override fun getKey(): NodeKey<*> = Key // KeyedNode is a Java interface: its key is a getter

    override fun <E: KeyedNode> find(key: NodeKey<E>): E? = BooleanUtils.get(this, key)

    /**
     * A single element folds by applying operation once, to initial and this.
     */
    override fun evaluate(initial: Any?, operation: (Any?, KeyedNode?) -> Any?): Any? = operation(initial, this)

    override fun remove(key: NodeKey<*>): NodeStore = BooleanUtils.minusKey(this, key)


    companion object Key : NodeKey<ScopeContextElement>
}
