/*
 * Returns, by index, the activity's store, creation extras or factory, the parts an
 * activity-scoped view model lookup uses; any other index returns the fragment itself.
 */
package app.classwork.assignments

import com.branelor.classwork.ui.ClassworkListFragment

internal fun ClassworkListFragment.requireActivityLambda(i: Int) = when (i) {
    0 -> {
        requireActivity().viewModelStore
    }

    1 -> {
        requireActivity().defaultViewModelCreationExtras
    }

    2 -> {
        requireActivity().defaultViewModelProviderFactory
    }

    else -> {
        this
    }
}
