/*
 * Answers a provider request from the behaviour fragment with a value taken from its hosting
 * activity; kinds 0 to 2 and 3 to 5 map onto the same three values in the same order.
 */
package app.behavior

import com.branelor.pbis.behavior.BehaviorFragment

// Supplies the activity-scoped ViewModel store, creation extras or factory, chosen by kind
class BehaviorOwnerLambda(private val kind: Int, private val fragment: BehaviorFragment) :
    Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0, 3 -> return this.fragment.requireActivity().viewModelStore
            1, 4 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            // Kinds outside 0 to 5 fall back to the provider factory, as kinds 2 and 5 do.
            2, 5 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> return this.fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
