// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (what asStateFlow() returns) under its minified
// name (hm.g0_2): a read-only view of a StateFlow.
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class g0_2<T>(flow: StateFlow<T>) : w0_2<T>, StateFlow<T> by flow
