package app.compose

import functions.Callback
import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Any?>(arity), Callback {
    override fun invoke(p0: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda(1)
    }
}
