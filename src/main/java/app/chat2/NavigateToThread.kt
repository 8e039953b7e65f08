package app.chat2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R

/**
 * From the messages list to a thread (ChatThreadsViewModel.createThread): the thread screen with the thread to
 * open and, for a thread not created yet, the ids of the participants chosen (its "thread"/"participantIds"
 * arguments, as ChatThreadViewModel reads them).
 */
data class NavigateToThread(val thread: ThreadUI?, val participantIds: Array<String>?) : NavDirections {
    override val actionId: Int
        get() = R.id.message_thread_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("thread", this.thread)
            result.putStringArray("participantIds", this.participantIds)
            return result
        }
}
