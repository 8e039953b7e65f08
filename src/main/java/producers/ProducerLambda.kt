package producers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner producers of a fragment's `by viewModels(ownerProducer = ...)`, one class for several
 * fragments; [kind] picks the variant:
 * - odd kinds: [target] is the fragment, which is its own ViewModelStoreOwner (`{ this }`);
 * - even kinds: [target] is an owner producer (a `() -> Any`), called to give the owner; this is the
 *   initializer of the lazy owner the view model's store and extras are read from.
 */
class ProducerLambda(
    val kind: Int,
    val target: Any
) : () -> Any {
    override fun invoke(): Any =
        if (kind % 2 == 0) {
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any).invoke() as ViewModelStoreOwner
        } else {
            target as ViewModelStoreOwner
        }
}
