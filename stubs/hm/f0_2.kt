// Stand-in for kotlinx.coroutines.flow.ReadonlySharedFlow (what asSharedFlow() returns) under its minified
// name (hm.f0_2): a read-only view of a SharedFlow.
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class f0_2<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
