// Stand-in for kotlinx.coroutines.Dispatchers under its minified name (em.I_2), for the field the sources
// read: a is Dispatchers.Default.
package em

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object I_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
