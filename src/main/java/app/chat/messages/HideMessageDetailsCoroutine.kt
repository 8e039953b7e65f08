/*
 * Waits three seconds, then collapses a sent-message row's timestamp, info button and, when the
 * marker is in use, its marker; MessageStatusClickListener launches it right after showing them.
 */
package app.chat.messages

import android.view.View
import kotlinx.coroutines.delay

class HideMessageDetailsCoroutine(
    private val holder: ChatMessageViewHolder,
    private val showMarker: Boolean
) {

    // Hides the message details again after three seconds
    suspend fun hide() {
        delay(3000)
        val binding = holder.binding
        binding.timestamp.visibility = View.GONE
        if (showMarker) {
            binding.messageMarker.visibility = View.GONE
        }
        binding.bInfo.visibility = View.GONE
    }
}
