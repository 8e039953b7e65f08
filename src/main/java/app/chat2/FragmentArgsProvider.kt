/*
 * Returns a value from ReportMessageFragment by kind. Kind 0 gives the fragment's arguments bundle
 * and throws IllegalStateException when that bundle is null. Any other kind gives the fragment
 * itself.
 */
package app.chat2

import com.branelor.chat.ui.ReportMessageFragment

class FragmentArgsProvider(
    private val fragment: ReportMessageFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val bundle = fragment.arguments
                if (bundle == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
                bundle
            }
            else -> fragment
        }
    }
}
