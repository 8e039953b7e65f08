package app.chat2

import com.branelor.chat.ui.models.ThreadUI

/**
 * The open thread as it is now after a change of its settings on the server (threadMarkReadCoroutine: its messages
 * are translated from now on), emitted on ChatThreadViewModel.events for the thread screen to show again.
 */
data class MessageRetryEvent(val thread: ThreadUI?)
