/*
 * Supplies, on demand, a value taken from a lazily resolved view-model store owner: the kind fixed
 * at construction picks the owner's view-model store (kinds 0 and 2) or its default creation
 * extras (kinds 1 and 3). Reading the lazy only inside invoke keeps the owner from being resolved
 * before the value is first asked for.
 */
package documents3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public final class DeferredValueProvider(private val kind: Int, private val source: Any): () -> Any {
	override fun invoke(): Any {
		if (kind == 0) {
			return ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
		}
		if (kind == 1) {
			val owner = (source as Lazy<*>).value as ViewModelStoreOwner
			// Owners without a default factory give CreationExtras.Empty instead of failing the
			// cast.
			return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
		if (kind == 2) {
			return ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
		}
		if (kind == 3) {
			val owner = (source as Lazy<*>).value as ViewModelStoreOwner
			return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
		return "Dropped item in BackPressuredBlockingQueue queue: $source"
	}
}
