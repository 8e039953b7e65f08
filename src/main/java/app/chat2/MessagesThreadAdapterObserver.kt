package app.chat2

import androidx.lifecycle.Observer
import com.branelor.chat.ui.MessagesThreadFragment

/**
 * Observes the thread's messages for the thread screen; [kind] 1 (an open thread): each time they change the list
 * goes to the newest message (the list is reversed, so its first position).
 */
class MessagesThreadAdapterObserver(private val fragment: MessagesThreadFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) fragment.binding?.rvMessages?.scrollToPosition(0)
    }
}
