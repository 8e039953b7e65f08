/*
 * Fetches a message by thread id and opens its thread only on Success; any other result,
 * DefaultLazyHolder included, does nothing.
 */
package app.notificationcenter

import app.coroutines.DefaultLazyHolder
import app.coroutines.Success

internal suspend fun NotificationCenterViewModel.loadMessage(chatThreadId: String) = when (val response = getNotificationCenterMessageByIdUseCase(chatThreadId)) {
    is DefaultLazyHolder -> { }
    is Success -> {
        showMessageThread(mapper.toMessageUI(response.result as app.messaging.Message))
    }
    else -> { }
}
