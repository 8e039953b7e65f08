/*
 * Single-argument function that ignores its input and returns null. INSTANCE is the shared copy.
 */
package app.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda(1)
    }
}
