// Stands in for paging's MulticastedPagingData (private to CachedPagingData.kt, so package-private on the JVM: app
// code can't construct it) as app.staff.StaffFlowLambda's case 5 (cachedIn's mapLatest step, merged into that class
// by the release build) builds it: from paging's own package it hands on to the library's class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.paging

import kotlinx.coroutines.CoroutineScope

object CachedPagingDataSteps {
    /** MulticastedPagingData(scope, parent): [parent]'s pages shared in [scope], as cachedIn's next steps take it. */
    fun multicast(scope: CoroutineScope, parent: PagingData<Any>): Any = MulticastedPagingData(scope, parent)
}
