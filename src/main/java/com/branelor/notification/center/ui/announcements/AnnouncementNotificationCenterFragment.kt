package com.branelor.notification.center.ui.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import announcement.center.AnnouncementAdapter
import app.messaging.ActivityFilter
import app.notificationcenter.NotificationCenterViewModel
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.FragmentNotificationCenterListBinding
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import announcement.center.OpenAnnouncementCoroutine
import announcements.StateCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The notification center's announcements: the paged list of the school's announcements to the reader (all of them
 * or only the unread ones), each opening in AnnouncementDetailFragment.
 * The view model is the screen's own: it reads the screen's arguments (an item to open at once).
 */
@AndroidEntryPoint
class AnnouncementNotificationCenterFragment : Hilt_AnnouncementNotificationCenterFragment(), StateCallback {

    internal val viewModel: NotificationCenterViewModel by viewModels()

    private var binding: FragmentNotificationCenterListBinding? = null

    internal val adapter by lazy { AnnouncementAdapter(viewModel) }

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
        listBinding.rvList.adapter = adapter
        listBinding.tvEmpty.setText(R.string.no_announcements)
        listBinding.chipUnreadOnly.isChecked = viewModel.activityFilter.value == ActivityFilter.ACTIVITY_FILTER_UNREAD
        listBinding.chipUnreadOnly.setOnCheckedChangeListener { _, isChecked ->
            viewModel.activityFilter.value =
                if (isChecked) ActivityFilter.ACTIVITY_FILTER_UNREAD else ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED
        }
        viewModel.trackAnnouncementsViewed()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.announcementsFlow.collectLatest { adapter.submitData(it as PagingData<AnnouncementUI>) }
                }
                launch {
                    adapter.loadStateFlow.collect { states ->
                        val loaded = states.refresh is LoadState.NotLoading
                        val empty = adapter.itemCount == 0
                        listBinding.wlpProgress.visibility = if (states.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                        listBinding.rvList.visibility = if (loaded && !empty) View.VISIBLE else View.GONE
                        listBinding.tvEmpty.visibility =
                            if ((loaded && empty) || states.refresh is LoadState.Error) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // An announcement to open: its detail sheet (OpenAnnouncementCoroutine), this screen told when it closes
                    val open = OpenAnnouncementCoroutine(this@AnnouncementNotificationCenterFragment)
                    viewModel.announcementEvents.collect { open(it) }
                }
            }
        }
    }

    /** The announcement's detail was closed: the list is loaded again (the announcement is read now). */
    override fun onCallBack(state: Boolean) {
        adapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.rvList?.adapter = null
        binding = null
    }
}
