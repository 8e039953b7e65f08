package app.pririlor

import kotlin.jvm.internal.Lambda

// Function that ignores its argument and always yields null
class NullResultLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        /**
         * It captures no state, so one shared one-argument instance is enough.
         */
        @JvmField
        val INSTANCE = NullResultLambda(1)
    }
}
