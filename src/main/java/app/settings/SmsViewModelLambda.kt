/*
 * Supplies, by kind code, what a view model lookup needs from the fragment's host activity. Kind 0
 * gives its view model store and 1 its default creation extras. Every other code gives its default
 * factory, so no kind returns the fragment.
 */
package app.settings

import com.branelor.media.settings.ui.SMSNotificationFragment
import kotlin.jvm.functions.Function0

class SmsViewModelLambda(
    val fragment: SMSNotificationFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireActivity throws while the fragment is not attached.
                val viewModelStore = fragment.requireActivity().viewModelStore
                viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras =
                    fragment.requireActivity().defaultViewModelCreationExtras
                defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory =
                    fragment.requireActivity().defaultViewModelProviderFactory
                defaultViewModelProviderFactory
            }
        }
    }
}
