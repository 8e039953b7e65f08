// Stand-ins for kotlinx.coroutines' callbackFlow parts under the short names a release build gave them: q_2 the
// producer scope a listener is handed, p_2 the producer coroutine behind it, whose k sends without suspending
// (trySend), handing on to kotlinx.coroutines' ProducerScope.
package gm

import kotlinx.coroutines.channels.ProducerScope

interface q_2

class p_2(private val scope: ProducerScope<Any?>) : q_2 {
    fun k(element: Any?) {
        scope.trySend(element)
    }
}
