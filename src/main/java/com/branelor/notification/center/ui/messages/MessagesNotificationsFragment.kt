package com.branelor.notification.center.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.messaging.ActivityFilter
import app.notification.messages.NotificationMessageAdapter
import app.notification.messages.ObserveFirstFlow
import app.notification.messages.ShowThreadSheet
import app.notificationcenter.NotificationCenterViewModel
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.FragmentNotificationCenterListBinding
import com.branelor.notification.center.ui.models.MessageUI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The notification center's messages: the paged list of the threads with news for the reader (all of them or
 * only the unread ones), each opening its thread in NotificationCenterMessagesBottomSheet.
 * The view model is the screen's own: it reads the screen's arguments (an item to open at once).
 */
@AndroidEntryPoint
class MessagesNotificationsFragment : Hilt_MessagesNotificationsFragment() {

    internal val messageViewModel: NotificationCenterViewModel by viewModels()

    private var binding: FragmentNotificationCenterListBinding? = null

    internal val messagesAdapter by lazy { NotificationMessageAdapter(messageViewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listBinding = FragmentNotificationCenterListBinding.inflate(inflater, container, false)
        binding = listBinding
        return listBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listBinding = binding ?: return
        listBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        listBinding.rvList.adapter = messagesAdapter
        listBinding.tvEmpty.setText(R.string.notification_center_no_messages)
        listBinding.chipUnreadOnly.isChecked = messageViewModel.activityFilter.value == ActivityFilter.ACTIVITY_FILTER_UNREAD
        listBinding.chipUnreadOnly.setOnCheckedChangeListener { _, isChecked ->
            messageViewModel.activityFilter.value =
                if (isChecked) ActivityFilter.ACTIVITY_FILTER_UNREAD else ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED
        }
        messageViewModel.trackMessagesViewed()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ObserveFirstFlow(this@MessagesNotificationsFragment)(this) }
                launch {
                    messagesAdapter.loadStateFlow.collect { states ->
                        val loaded = states.refresh is LoadState.NotLoading
                        val empty = messagesAdapter.itemCount == 0
                        listBinding.wlpProgress.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                        listBinding.rvList.visibility = if (loaded && !empty) View.VISIBLE else View.GONE
                        listBinding.tvEmpty.visibility =
                            if ((loaded && empty) || states.refresh is LoadState.Error) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // A thread to open: its bottom sheet (ShowThreadSheet)
                    val show = ShowThreadSheet(this@MessagesNotificationsFragment)
                    messageViewModel.messageEvents.collect { show(it) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvList?.adapter = null
        binding = null
    }
}
