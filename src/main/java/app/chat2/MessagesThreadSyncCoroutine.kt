/*
 * Hands one PagingData to the thread adapter; submitData suspends while that generation stays
 * active.
 */
package app.chat2

import androidx.paging.PagingData
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI

suspend fun MessagesThreadFragment.messagesThreadSyncCoroutine(pagingData: PagingData<MessageUI>) {
    messagesThreadAdapter.submitData(pagingData)
}
