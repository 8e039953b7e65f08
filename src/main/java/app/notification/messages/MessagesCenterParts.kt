package app.notification.messages

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.notificationcenter.NotificationCenterViewModel
import app.notificationcenter.ShowMessageThreadDTO
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Members the notification centre's message helpers call in other forms than their classes declare them.

/** The screen's view model and its list's adapter, as the helpers get them. */
internal fun MessagesNotificationsFragment.messagesViewModel(): NotificationCenterViewModel = messageViewModel
internal fun MessagesNotificationsFragment.messagesAdapter(): NotificationMessageAdapter = messagesAdapter

/** The thread to open (the view model's messageEvents) and the pages of message threads. */
internal val NotificationCenterViewModel.showThreadEvent: MutableStateFlow<ShowMessageThreadDTO?> get() = messageEvents
internal val NotificationCenterViewModel.messages: Flow<PagingData<Any>> get() = messagesFlow

/** MutableStateFlow's value setter under its short name. */
internal fun <T> MutableStateFlow<T>.m(value: T) {
    this.value = value
}

/** Fragment.setArguments and DialogFragment.show under their short names. */
internal fun Fragment.c0(args: Bundle?) {
    arguments = args
}

internal fun DialogFragment.m0(manager: FragmentManager, tag: String?) = show(manager, tag)

/** PagingDataAdapter.submitData under its short name. */
@Suppress("UNCHECKED_CAST")
internal suspend fun PagingDataAdapter<*, *>.w(data: PagingData<*>) =
    (this as PagingDataAdapter<Any, *>).submitData(data as PagingData<Any>)
