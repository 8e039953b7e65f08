package app.functions

import kotlin.jvm.functions.Function1
import state.LazyValue
import store.StoredValue

class ValueSupplier(private val lazy: LazyValue, private val kind: Int) : () -> Any? {

    // The kind decides how the held value is read and which type it is cast to.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Session(lazy.value as Function1<Any?, Any?>)
            // Kind 1 holds a function, so it is called and its result is returned, not the
            // function itself.
            1 -> (lazy.value as () -> Any?)() as SuppliedValue
            2 -> lazy.value as Boolean
            else -> lazy.value as StoredValue
        }
    }
}
