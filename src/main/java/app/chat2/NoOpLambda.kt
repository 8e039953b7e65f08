/*
 * A one-argument function that returns null for any input; both shared instances behave the same,
 * since each kind branch yields null.
 */
package app.chat2

class NoOpLambda(
    private val kind: Int
) : Function1<Any?, Any?> {
    companion object {
        val NULL_ZERO: NoOpLambda = NoOpLambda(0)
        val NULL_ONE: NoOpLambda = NoOpLambda(1)
    }

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> null
            else -> null
        }
    }
}
