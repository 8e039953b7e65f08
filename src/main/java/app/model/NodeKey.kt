package app.model

/** The key a [KeyedNode] is found by in a [NodeStore] (one element per key; app.scope.ScopeContextElement.Key). */
interface NodeKey<E : KeyedNode>
