/*
 * Returns, by index, the host activity's ViewModelStore (0), creation extras (1) or factory (2),
 * so view models resolve against the activity. Any other index returns the fragment.
 * requireActivity throws if the fragment is not attached.
 */
package app.forms4

import com.branelor.forms.ui.RoomsFormsFragment

class FragmentStoreLambda(
    private val fragment: RoomsFormsFragment,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
