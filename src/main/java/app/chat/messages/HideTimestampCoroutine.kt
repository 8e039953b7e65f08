package app.chat.messages

import android.view.View
import kotlinx.coroutines.delay

/**
 * Received-message counterpart of HideMessageDetailsCoroutine. It has no marker flag and hides the
 * divider and options instead.
 */
class HideTimestampCoroutine(private val holder: MessageViewHolder) {

    // Hides the timestamp, divider and options again after three seconds
    suspend fun hide() {
        delay(3000)
        holder.binding.timestamp.visibility = View.GONE
        holder.binding.broadcastDivider.visibility = View.GONE
        holder.binding.bOptions.visibility = View.GONE
    }
}
