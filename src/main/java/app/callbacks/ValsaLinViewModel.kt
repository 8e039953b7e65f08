/*
 * Acts as a zero-argument producer whose result depends on the integer fixed at construction: a
 * ViewModelStore, a CreationExtras, or an error message string. For every index except 14, model
 * is read as a Lazy holding a ViewModelStoreOwner, and the owner is resolved through its value.
 * Store and extras branches alternate, and the parity flips after 14. Any unmatched index falls
 * through to the store branch. Because invoke returns Any, each caller must cast the result to
 * whatever its own index yields.
 */
package app.callbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale

/**
 * Shared producer lambda; [index] selects which value is read from the lazily
 * resolved owner held in [model]. Branches that read `f()` fall back to `a_2.b`
 * when the owner is not an `r_2`.
 */
class OwnerValueProducer(
    val index: Int,
    val model: Any
) : Function0<Any> {

    /**
     * Each call reads the Lazy's value again. With a standard lazy delegate, only the first read
     * runs the initializer, so producers sharing one Lazy see the same owner instance.
     */
    override fun invoke(): Any = when (index) {

        0 -> {
            // Every branch except 14 needs model to be a Lazy whose value is a
            // ViewModelStoreOwner. Because generic types are erased, the cast checks only for
            // Lazy, and a wrong element type surfaces when value is used as an owner.
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        // Owners that do not implement HasDefaultViewModelProviderFactory yield
        // CreationExtras.Empty rather than failing, so this branch also accepts a plain
        // ViewModelStoreOwner.
        1 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        2 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        3 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        4 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        5 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        6 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        7 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        8 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        9 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        10 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        11 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        12 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        13 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        // This is the only branch that never casts model, so any object works here. Only the
        // simple name of its runtime class enters the message: a model of class Foo gives "Error
        // serializing Foo model". Locale.US keeps the formatting independent of the default
        // locale.
        14 -> String.format(
            Locale.US,
            "Error serializing %s model",
            model.javaClass.simpleName
        )

        // From here the parity is reversed: 15, 17 and so on up to 27 return the store, while 16
        // and the other even indices up to 28 return extras.
        15 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        16 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        17 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        18 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        19 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        20 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        21 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        22 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        23 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        24 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        25 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        26 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        27 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }

        28 -> {
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            (f.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }

        else -> {
            // Reached for any index outside 0 to 28, including negatives. For example, index 29 or
            // -1 returns the owner's store rather than raising an error.
            val f = model as kotlin.Lazy<ViewModelStoreOwner>
            f.value.viewModelStore
        }
    }
}
