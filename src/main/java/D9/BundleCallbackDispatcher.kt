package D9

import android.os.Bundle
import com.branelor.chat.ui.MessagesListFragment

/**
 * Fragment results the release build merged into one listener; [kind] 1: the messages list's
 * ("messages_list_fragment_key", NewChatCreatedNotifier): a thread was created, the list loads again.
 */
class BundleCallbackDispatcher(private val kind: Int, private val fragment: MessagesListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (kind != 1) return
        val isChatCreated = result.getBoolean("new_chat_created", false)
        fragment.hasPendingRefresh = isChatCreated
        if (isChatCreated) fragment.adapter.refresh()
    }
}
