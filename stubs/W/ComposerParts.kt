// Stands in for Compose runtime internals under their minified names, for the members
// app.flow2.DispatchLambda2 calls in its library cases: W.Y_2 (a pending invalidation: anchor a,
// group g, scope b), W.p_2 (its composer, A() records it), W.u_2 (a set's visitor, z() takes one element).
// Plain holders: no app code builds these cases.
package W

class Y_2(@JvmField val a: Any?, @JvmField val g: Any?, @JvmField val b: Any?)

open class p_2 {
    private val recorded = ArrayList<Any?>()

    fun A(anchor: Any?, group: Any?, scope: Any?, force: Boolean) {
        recorded.add(Triple(anchor, group, scope))
    }
}

fun interface u_2 {
    fun z(element: Any?)
}
