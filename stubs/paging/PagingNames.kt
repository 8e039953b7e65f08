// Stands in for paging's PagingData (its internal constructor over a flow as it is passed), its internal PageEvent
// (generic, cast to without type arguments), SeparatorState (stubs/androidx/paging/SeparatorStateHandle.kt) and
// insertSeparators' cachedPageEvent, under the names app.flow.FlowCollectorBridge uses (its case 22 is
// insertSeparators' step, each event through the separator state; case 3 builds that PagingData). Hand on to paging.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package paging

import androidx.paging.HintReceiver
import androidx.paging.PagingData
import androidx.paging.UiReceiver
import kotlinx.coroutines.flow.Flow

typealias PagedData = PagingData<Any>
typealias PageEvent = androidx.paging.PageEvent<Any>
typealias SeparatorState = androidx.paging.SeparatorStateHandle

/** PagingData(flow, uiReceiver, hintReceiver, cachedPageEvent) over a flow typed as it is passed (of PageEvents). */
@Suppress("UNCHECKED_CAST")
fun PagedData(
    flow: Flow<Any?>,
    uiReceiver: UiReceiver,
    hintReceiver: HintReceiver,
    cachedPageEvent: () -> androidx.paging.PageEvent.Insert<Any>?,
): PagingData<Any> = PagingData(flow as Flow<PageEvent>, uiReceiver, hintReceiver, cachedPageEvent)

object CachedEventLambda {
    /** A cachedPageEvent that has no cached event. */
    val NONE: () -> androidx.paging.PageEvent.Insert<Any>? = { null }
}
