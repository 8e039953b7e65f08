/*
 * A zero-argument function that lazily supplies one part of a ViewModelStoreOwner, chosen by a
 * fixed index: its creation extras or its view model store. The owner is read from the Lazy only
 * inside invoke, so it is resolved on the first call rather than at construction, and every later
 * call reuses it. Extras come from defaultViewModelCreationExtras when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise are CreationExtras.Empty.
 */
package app.chat2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even indexes yield the owner's creation extras, odd ones its view model store
class StateValueGetter(
    private val left: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The arity passed to Lambda is 0, matching Function0. The result is typed Any?, so callers
     * must cast it to CreationExtras or ViewModelStore according to the index they built with.
     */
    override fun invoke(): Any? {
        // Only the even indexes 0 through 28 give extras. Index 29 and every index outside 0..28,
        // whether even or odd, e.g. 30 or -2, fall to the else branch and give the store.
        when (this.index) {
            // An owner without the default-factory interface yields CreationExtras.Empty here,
            // never null.
            0 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            // Reading left.value here forces the Lazy if no earlier call has already done so.
            1 -> return left.value.viewModelStore
            2 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            3 -> return left.value.viewModelStore
            4 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            5 -> return left.value.viewModelStore
            6 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            7 -> return left.value.viewModelStore
            8 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            9 -> return left.value.viewModelStore
            10 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            11 -> return left.value.viewModelStore
            12 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            13 -> return left.value.viewModelStore
            14 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            15 -> return left.value.viewModelStore
            16 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            17 -> return left.value.viewModelStore
            18 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            19 -> return left.value.viewModelStore
            20 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            21 -> return left.value.viewModelStore
            22 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            23 -> return left.value.viewModelStore
            24 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            25 -> return left.value.viewModelStore
            26 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            27 -> return left.value.viewModelStore
            28 -> return ((left.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
            else -> return left.value.viewModelStore
        }
    }
}
