package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner producers of a fragment's view model lazy: kind 27, [target] is the fragment, its own
 * ViewModelStoreOwner (`{ this }`); kind 28, [target] is such a producer, called to give the owner.
 */
class DelegateLambda(
    val kind: Int,
    val target: Any
) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        27 -> target as Fragment
        else -> (target as () -> ViewModelStoreOwner).invoke()
    }
}
