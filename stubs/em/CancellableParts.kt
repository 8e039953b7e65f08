// Points the release build's names for kotlinx.coroutines' CancellableContinuation (g_2) and its
// implementation (h_2, internal in the library) at those classes, for a Unit result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package em

typealias g_2 = kotlinx.coroutines.CancellableContinuation<Unit>

typealias h_2 = kotlinx.coroutines.CancellableContinuationImpl<Unit>
