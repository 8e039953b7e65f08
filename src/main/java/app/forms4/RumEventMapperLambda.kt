/*
 * Many zero-argument functions are packed into one class, and the caseIndex fixed at construction
 * picks what invoke() computes from capturedValue. Cases 5 and 14 to 17 return formatted message
 * strings. Every other case reads a ViewModelStoreOwner out of capturedValue and returns either
 * its viewModelStore or its creation extras. The result is typed Any, so callers cast it to what
 * their case yields.
 */
package app.forms4

import kotlin.jvm.internal.Lambda
import java.util.Locale

/**
 * Lambda<Any>(0) declares arity zero, matching () -> Any. Nothing is checked at construction, so a
 * capturedValue of the wrong type fails with ClassCastException only when invoke() runs.
 */
class RumEventMapperLambda(val caseIndex: Int, val capturedValue: Any) : Lambda<Any>(0), () -> Any {
    /**
     * The store and extras cases alternate. Below 5, even indices give extras and odd give the
     * store. From 6 to 13 and from 18 to 28, even give the store and odd give extras. Any unlisted
     * index, such as 29 or a negative one, falls to the extras branch: 8 gives a store, 9 gives
     * extras.
     */
    override fun invoke(): Any = when (caseIndex) {
        // capturedValue must be a Bl.e_2 whose value is a ViewModelStoreOwner, or a cast throws.
        // If the owner also implements HasDefaultViewModelProviderFactory, its
        // defaultViewModelCreationExtras are returned. Otherwise the safe cast gives null and
        // CreationExtras.Empty is returned.
        0 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        // Uses the same two casts as the extras case but returns the owner's viewModelStore
        // directly, with no fallback.
        1 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        2 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        3 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        4 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        // capturedValue can be any object here. Its class's canonicalName fills %s, and a class
        // with no canonical name, such as an anonymous one, prints as null. Formatting uses
        // Locale.US, not the device locale.
        5 -> "RUM feature receive an event of unsupported type=%s.".format(Locale.US, capturedValue.javaClass.canonicalName)
        6 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        7 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        8 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        9 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        10 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        11 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        12 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        13 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        // Uses simpleName, so no package prefix appears in the message.
        14 -> "RumEventMapper: there was no EventMapper assigned for RUM event type: %s".format(Locale.US, capturedValue.javaClass.simpleName)
        // Cases 15 to 17 format capturedValue itself through its toString(). For example, case 16
        // with an object whose toString() is "E" returns that case's text ending in ": E".
        15 -> "RumEventMapper: the returned mapped ViewEvent was null. The original event object will be used instead: %s".format(Locale.US, capturedValue)
        16 -> "RumEventMapper: the returned mapped object was null. This event will be dropped: %s".format(Locale.US, capturedValue)
        17 -> "RumEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s".format(Locale.US, capturedValue)
        18 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        19 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        20 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        21 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        22 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        23 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        24 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        25 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        26 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        27 -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        28 -> ((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
        else -> (((capturedValue as Bl.e_2<*>).value as androidx.lifecycle.ViewModelStoreOwner) as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }

}
