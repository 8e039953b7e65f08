// Stand-in for kotlinx.coroutines.flow.FlowKt.collectLatest under its minified name, as the extension the
// sources import as hm.i: flow.i { value -> ... } collects, cancelling the previous action on a new value.
@file:JvmName("Collect")

package hm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<T>.i(action: suspend (T) -> Unit) = collectLatest(action)
