/*
 * Returns the host activity's ViewModelStore, creation extras or factory for kinds 0 to 2, and
 * otherwise the fragment; requireActivity throws when the fragment is detached.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment

class ActivityStoreProvider(
    private val mf: MessagesThreadFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> mf.requireActivity().viewModelStore
            1 -> mf.requireActivity().defaultViewModelCreationExtras
            2 -> mf.requireActivity().defaultViewModelProviderFactory
            else -> mf
        }
    }
}
