// Stands in for paging-common's internal view-port hint classes under the short names the release build gave them:
// N_2 is androidx.paging.GenerationalViewportHint (its a/b, generationId/hint, are read in app.chat2), M_2.i is HintHandler.kt's
// ViewportHint.shouldPrioritizeOver (hands on to paging's own).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine2

import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver

internal typealias N_2 = androidx.paging.GenerationalViewportHint

internal object M_2 {
    /** Whether [next] should be taken over [previous] for loads of [loadType]. */
    fun i(next: ViewportHint, previous: ViewportHint, loadType: LoadType): Boolean = next.shouldPrioritizeOver(previous, loadType)
}
