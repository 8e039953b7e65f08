/*
 * Refreshes the fragment's message list adapter only when the classes state carries class info.
 */
package app.chat2

import app.chat.model2.ClassesUiState
import com.branelor.chat.ui.MessagesListFragment

internal fun adapterRefreshCoroutine(it: ClassesUiState, fragment: MessagesListFragment) {
    if (it.getClassInfo() != null) {
        fragment.adapter.refresh()
    }
}
