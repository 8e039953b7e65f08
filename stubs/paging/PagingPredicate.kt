// Stands in for the predicate of kotlinx.coroutines' takeWhile (a suspend (T) -> Boolean) under the name
// app.flow.FlowCollectorBridge (case 13: values pass while it holds) uses.
package paging

typealias PagingPredicate = suspend (Any?) -> Any?
