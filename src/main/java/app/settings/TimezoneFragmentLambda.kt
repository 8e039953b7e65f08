/*
 * Supplies the fragment's arguments bundle for kind 0 and the fragment itself for any other kind.
 * Kind 0 throws IllegalStateException when the fragment has no arguments.
 */
package app.settings

import com.branelor.media.settings.ui.TimezoneListFragment
import kotlin.jvm.functions.Function0

class TimezoneFragmentLambda(
    val fragment: TimezoneListFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
                return arguments
            }
            else -> return fragment
        }
    }
}
