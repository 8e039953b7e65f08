/*
 * Resends an existing message via flagMessage with retry enabled, then stores a copy with status 3
 * on SuccessWithStringRes or status 2 otherwise.
 */
package app.chat

import app.chat.data.ChatRepository
import app.chat.model2.SuccessWithStringRes
import com.branelor.chat.provider.domain.models.Message
import com.google.android.gms.internal.measurement.N1_2

class SendRetryCoroutine(
    private val holder: N1_2,
    private val message: Message
) {
    suspend fun invoke(): ClickListener {
        // holder.C is cast to ChatRepository on each use; any other type there throws
        // ClassCastException.
        val flication = (holder.C as ChatRepository).flagMessage(message, true)
        return if (flication is SuccessWithStringRes) {
            (holder.C as ChatRepository).insertMessage(message.copy(status = 3))
            RetrySuccess
        } else {
            (holder.C as ChatRepository).insertMessage(message.copy(status = 2))
            SendFailure()
        }
    }
}
