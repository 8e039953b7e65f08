package app.athletics2

import com.branelor.media.athletics.ui.AthleticsFragment

/**
 * Supplies the hosting activity's view-model store, creation extras or factory,
 * or the fragment itself, depending on [kind].
 */
class AthleticsViewModelProvider(private val fragment: AthleticsFragment, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 to 2 call requireActivity, which throws if the fragment is not attached. Any other
     * kind returns the fragment.
     */
    override fun invoke() : Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
