/*
 * Submits each incoming list to the fragment's adapter2, not adapter, and hides sentCard when the
 * list is empty. For example, an empty list gives visibility 8 (GONE).
 */
package app.chat.threaddetails

import androidx.cardview.widget.CardView
import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment

class SentListUpdater(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(messages: List<*>) {

        val list = messages

        val adapter = fragment.adapter2
        // The cast is unchecked, so element types are not verified at this point.
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(list as List<Nothing>)

        val sentCard = binding.sentCard as CardView
        sentCard.visibility = if (list.isEmpty()) 8 else 0
    }
}
