/*
 * Submits each incoming list to the fragment's adapter and hides seenCard when the list is empty.
 */
package app.chat.threaddetails

import androidx.cardview.widget.CardView
import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment

class SeenListUpdater(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(messages: List<*>) {

        val list = messages

        val adapter = fragment.adapter
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(list as List<Nothing>)

        val seenCard = binding.seenCard as CardView
        seenCard.visibility = if (list.isEmpty()) 8 else 0
    }
}
