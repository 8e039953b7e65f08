/*
 * Hands activity-scoped view-model parts to a delegate, choosing which one by kind.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment

/** Provides nullary lambdas for activityViewModels delegate arguments. */
internal class StaffActivityProviderLambda(private val fragment: StaffFragment, private val kind: Int) :
    () -> Any {
    /**
     * Kinds 0 to 2 call requireActivity, which throws while the fragment is detached, and any
     * other kind returns the fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
