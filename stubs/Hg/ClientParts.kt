// Stands in for Google Play services' GoogleApiClient internals (the client implementation, its connecting
// state, the connection-callbacks interface) that R8 merged into the class app.bridge.ContentWrapper. Play
// services keeps them internal; no app code builds these cases. Plain holders of the members read.
package Hg

import android.os.Bundle
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The connection callbacks: b connected, j suspended, q failed; e/k state changes; n whether connected. */
interface v_2 {
    fun k()

    fun e()

    fun b(bundle: Bundle?)

    fun q(result: Fg.b_2?, api: Gg.c_2?, optional: Boolean)

    fun j(cause: Int)

    fun n(): Boolean
}

/** The set of scopes the client was granted. */
class ScopeHolder {
    @JvmField var p: Set<Any?> = emptySet()
}

/** The client implementation: its API clients (j), lock (e) and condition (f), and current state (o). */
class x_2(
    @JvmField val j: MutableMap<Any?, Gg.a_2> = HashMap(),
    @JvmField val q: ScopeHolder = ScopeHolder(),
    @JvmField val e: Lock = ReentrantLock(),
    @JvmField val l: Any? = null,
    @JvmField val m: Any? = null,
    @JvmField val h: Any? = null,
    @JvmField val n: Any? = null,
    @JvmField val g: Any? = null,
) {
    @JvmField val f: Condition = e.newCondition()
    @JvmField var o: r_2 = r_2(this, l, m, h, n, e, g)
}

/** The connecting state: k begins connecting. */
open class r_2(
    @JvmField val a: x_2?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Lock,
    @JvmField val g: Any?,
) {
    open fun k() {
    }
}
