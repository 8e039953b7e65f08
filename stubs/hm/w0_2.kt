// Stand-in for kotlinx.coroutines.flow.StateFlow under its minified name (hm.w0_2).
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface w0_2<T> : StateFlow<T>
