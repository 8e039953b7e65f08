/*
 * Supplies a value on demand. Number 0 yields the validation fragment's arguments Bundle, throwing
 * IllegalStateException when it has none; any other number yields the fragment itself.
 */
package app.forms.callbacks

import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment

class ESignatureEmailValidationArgsLambda(private val fragment: ESignatureEmailValidationFragment, private val argNumber: Int) : () -> Any {
    override fun invoke(): Any = when (argNumber) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
