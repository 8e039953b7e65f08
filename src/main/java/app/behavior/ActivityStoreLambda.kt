package app.behavior

import com.branelor.pbis.behavior.StudentOverviewFragment

// Supplies the activity's view model store, creation extras or factory, chosen by index
internal class ActivityStoreLambda(
    private val fragment: StudentOverviewFragment,
    private val index: Int
) : () -> Any {

    /**
     * Index 0 gives the store, 1 the creation extras, any other the factory; throws if the
     * fragment has no activity.
     */
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

}
