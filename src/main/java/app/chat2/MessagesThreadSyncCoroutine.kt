package app.chat2

import androidx.paging.PagingData
import com.branelor.chat.ui.MessagesThreadFragment

suspend fun MessagesThreadFragment.messagesThreadSyncCoroutine(pagingData: PagingData<Any>) {
    messagesThreadAdapter.submitData(pagingData)
}
