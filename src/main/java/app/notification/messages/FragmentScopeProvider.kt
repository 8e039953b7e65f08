package app.notification.messages

import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment

// Supplies the activity-scoped view model store, creation extras or factory, or the fragment itself.
class FragmentScopeProvider(
    val fragment: MessagesNotificationsFragment,
    val scope: Int
) : () -> Any {
    override operator fun invoke(): Any = when (scope) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while it is attached.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
