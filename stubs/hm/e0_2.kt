// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its minified name (hm.e0_2).
package hm

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface e0_2<T> : MutableStateFlow<T>
