/*
 * Provides a zero-argument lambda that returns a fixed error text, with three shared instances
 * held in the companion. All three variants, and any other variant value, give the same message.
 */
package app.response

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PeekErrorMessage(val variant: Int) : Lambda<String>(0), Function0<String> {

    companion object {
        @JvmField
        val FIRST: PeekErrorMessage = PeekErrorMessage(0)
        @JvmField
        val SECOND: PeekErrorMessage = PeekErrorMessage(1)
        @JvmField
        val THIRD: PeekErrorMessage = PeekErrorMessage(2)
    }

    override fun invoke(): String {
        return when (this.variant) {
            0 -> "Unable to peek response body."
            1 -> "Unable to peek response body."
            else -> "Unable to peek response body."
        }
    }
}
