package app.submit.assignment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The Lazy resolves the owner on first invoke and reuses it after that.
 */
class StateValueLambda(
    val stateLazy: Lazy<ViewModelStoreOwner>,
    val variance: Int
) : () -> Any {
    // Even variants up to 28 supply the owner's ViewModelStore, all others its default CreationExtras.
    override fun invoke(): Any = when (variance) {
        // Negative values, odd values and values above 28 all take the else branch.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> stateLazy.value.viewModelStore
        else -> (stateLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
