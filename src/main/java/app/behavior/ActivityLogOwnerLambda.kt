package app.behavior

import com.branelor.pbis.behavior.BehaviorActivityLogFragment

// Supplies the activity-scoped ViewModel store, creation extras or factory, chosen by kind
class ActivityLogOwnerLambda(private val kind: Int, private val fragment: BehaviorActivityLogFragment) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds 0 to 2 read from the host activity, so requireActivity throws if the fragment is
        // detached; any other kind returns the fragment.
        when (this.kind) {
            0 -> return this.fragment.requireActivity().viewModelStore
            1 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> return this.fragment
        }
    }
}
