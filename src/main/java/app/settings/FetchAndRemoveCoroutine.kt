/*
 * Fetches subscriptions and, only on Success, removes the media subscription by its id; any other
 * result leaves everything unchanged.
 */
package app.settings

import app.coroutines.Success

suspend fun NotificationSettingsViewModel.fetchAndRemoveCoroutine() {
    val result = getSubscriptionsUseCase()

    if (result is Success) {
        val subscriptions = result.result as Subscriptions
        removalUseCase(subscriptions.mediaSubscription.id)
    }
}
