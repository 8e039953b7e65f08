// Stands in for paging's insertEventSeparators generator wrapper (SeparatorsKt$insertEventSeparators$separatorState$1,
// `{ before, after -> generator(before, after) }`, merged by the release build into a lambda class with an index)
// under the name app.flow.FlowCollectorBridge (case 3, insertSeparators) uses; hands on to the given generator.
package lambdas

import kotlin.coroutines.Continuation

class IndexedLambda(
    private val generator: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(before: Any?, after: Any?): Any? =
        (generator as suspend (Any?, Any?) -> Any?).invoke(before, after)
}
