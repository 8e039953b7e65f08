/*
 * Each lambda maps the fragment to one input of a view model lookup, and three of them read that
 * input from the host activity.
 */
package notifications.ui

import com.branelor.media.notifications.ui.NotificationsFragment

// Producers backing the activity-scoped view model of the fragment
val ActivityProviderLambda = { fragment: NotificationsFragment -> fragment.requireActivity().viewModelStore }

val ActivityCreationExtrasLambda = { fragment: NotificationsFragment ->
    fragment.requireActivity().defaultViewModelCreationExtras
}

val ActivityFactoryLambda = { fragment: NotificationsFragment ->
    fragment.requireActivity().defaultViewModelProviderFactory
}

/**
 * Unlike the other three, this one returns the fragment itself rather than its activity.
 */
val FragmentOwnerLambda = { fragment: NotificationsFragment -> fragment }
