/*
 * Supplies the fragment's ViewModel owner pieces, chosen by index, each time it is invoked.
 */
package app.sytalix.list

import com.branelor.media.sytalix.ui.FormsV2ListFragment

internal class FormsV2ListOwnerLambda(
	private val fragment: FormsV2ListFragment,
	private val index: Int,
) : Function0<Any> {
	override fun invoke(): Any {
		// 0 gives the activity's store, 1 its creation extras and 2 its factory. Any other index
		// returns the fragment itself. requireActivity throws if the fragment is not attached.
		return when (index) {
			0 -> fragment.requireActivity().viewModelStore
			1 -> fragment.requireActivity().defaultViewModelCreationExtras
			2 -> fragment.requireActivity().defaultViewModelProviderFactory
			else -> fragment
		}
	}
}
