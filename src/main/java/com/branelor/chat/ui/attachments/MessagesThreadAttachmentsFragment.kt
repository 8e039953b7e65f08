/*
 * Lists the attachments of one chat thread and lets the user open or save them. onCreate builds
 * the adapter and points the view model's data source factory at the thread id from the navigation
 * arguments. It then invalidates any existing paging source so the list reloads for that thread.
 * onCreateView inflates the layout and requires three views, and onViewCreated wires the adapter,
 * the events and the toolbar to them. A preview tap keeps the attachment URL and hands the file
 * name and MIME type to the result launcher registered here, while a delete tap opens the
 * attachment graph with that single item.
 */
package com.branelor.chat.ui.attachments

import app.staff.ActionDispatcher
import c2.I_2 as FileContracts
import androidx.activity.result.ActivityResultLauncher as ImagePicker
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.chat.messages.AttachmentsAdapter
import app.ui.screens.ToolbarLayoutBinding
import app.breadcrumb.ClickHandler
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.paging.MultiPagingSource as AttachmentsDataSource
import D3.ListDividerDecoration as ClickListener
import app.auth.countryselector.FlowCollectors
import app.attachments3.AttachmentListener
import app.adapter.TaggedAdapter
import app.attachments.ui.AttachmentsViewModel
import app.attachments.ui.lifecycleStartCollector
import app.attachments.ui.ThreadAttachmentsFragmentArgs

public class MessagesThreadAttachmentsFragment : Hilt_MessagesThreadAttachmentsFragment(), AttachmentListener {
    /**
     * Built in onCreate and read in onViewCreated, so it relies on the fragment lifecycle running
     * onCreate before the view is created.
     */
    public lateinit var adapter: AttachmentsAdapter
    val viewModel: AttachmentsViewModel by viewModels()
    private val navArgs: ThreadAttachmentsFragmentArgs by navArgs()
    var binding: ToolbarLayoutBinding? = null
    private val adapterHelper: TaggedAdapter = TaggedAdapter(kind = 5)
    /**
     * Written by onAttachmentPreview just before the launcher starts, so the launcher's result
     * handler sees the URL of the most recently tapped attachment; it stays empty until the first
     * preview.
     */
    public var attachmentUrl: String = ""
    // The names ActionDispatcher case 16 (the save picker's result) reads: the attachment being saved, its downloader
    val pendingDownload get() = attachmentUrl
    val fileDownloader get() = adapterHelper
    /**
     * Registered in a field initializer, which runs when the fragment is constructed and so before
     * it is created, as registerForActivityResult requires.
     */
    private val downloadLauncher: ImagePicker<Any> =
        registerForActivityResult(FileContracts(5), ActionDispatcher(16, this)) as ImagePicker<Any>

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = AttachmentsAdapter(this, viewModel.flagManager.isRoomsFlaggedMessagesEnabled)
        val attachmentsViewModel: AttachmentsViewModel = viewModel
        val rootChatId: String = navArgs.threadId
        val datasourceFactory = attachmentsViewModel.datasourceFactory
        // The thread id is written only when it differs, but the paging source below is
        // invalidated either way, so the list reloads every time the fragment is created.
        if (datasourceFactory.chatThreadId != rootChatId) {
            datasourceFactory.chatThreadId = rootChatId
        }
        // A null paging source skips the invalidate call; a non-null source of another type would
        // make this cast throw.
        val attachmentsDataSource: AttachmentsDataSource? = datasourceFactory.pagingSource as AttachmentsDataSource?
        attachmentsDataSource?.invalidate()
    }

    /**
     * The required views are checked in the order app bar, list, toolbar. The first one missing
     * aborts with its resource name in the message, and binding is assigned only when all three
     * exist.
     */
    public override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewInflate =
            layoutInflater.inflate(R.layout.messages_thread_attachments_fragment, viewGroup, false)
        val appBarLayout: AppBarLayout? =
            com.bumptech.glide.c_2.t(R.id.appBarLayout, viewInflate) as AppBarLayout?
        return if (appBarLayout != null) {
            val recyclerView: RecyclerView? =
                com.bumptech.glide.c_2.t(R.id.rv_attachments, viewInflate) as RecyclerView?
            if (recyclerView != null) {
                val toolbar: MaterialToolbar? =
                    com.bumptech.glide.c_2.t(R.id.toolbar, viewInflate) as MaterialToolbar?
                if (toolbar != null) {
                    // The inflated root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    binding=ToolbarLayoutBinding(viewInflate as CoordinatorLayout,recyclerView,toolbar,0)
                    viewInflate
                } else
                    throw NullPointerException(("Missing required view with ID: ").plus(
                        viewInflate.getResources().getResourceName(R.id.toolbar)
                    ))
            } else
                throw NullPointerException(("Missing required view with ID: ").plus(
                    viewInflate.getResources().getResourceName(R.id.rv_attachments)
                ))
        } else
            throw NullPointerException(("Missing required view with ID: ").plus(
                viewInflate.getResources().getResourceName(R.id.appBarLayout)
            ))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are collected against the view lifecycle owner, so the collection follows the
        // view rather than the fragment.
        FlowCollectors.collectWithLifecycle(viewModel.events, viewLifecycleOwner, AttachmentsEventsObserver(this))
        // Runs only when onCreateView stored a binding; without one, the adapter, the decoration
        // and the toolbar listener are never set up.
        binding?.apply {
            val pagedListAdapter: AttachmentsAdapter = this@MessagesThreadAttachmentsFragment.adapter
            val recyclerView: RecyclerView = recycler
            recyclerView.adapter=pagedListAdapter
            // A fresh decoration is added each time a view is created, on that view's new
            // RecyclerView.
            recyclerView.addItemDecoration(ClickListener(recyclerView.context))

            val lifecycleScope = viewLifecycleOwner.lifecycleScope
            // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed.
            lifecycleScope.launch { lifecycleStartCollector(this@MessagesThreadAttachmentsFragment) }

            val action = ClickHandler(15, this@MessagesThreadAttachmentsFragment)
                toolbar.setNavigationOnClickListener(action)
        }
    }

    public override fun onAttachmentPreview(attachmentUI: AttachmentUI) {
        // Stored before the launch so the result callback, which reads pendingDownload, knows
        // which URL the request was for.
        this.attachmentUrl = attachmentUI.url

         val fileName =  attachmentUI.fileName
         val mimeType = attachmentUI.mimeType
         c_2.i(this.downloadLauncher, fileName, mimeType)
    }

    /**
     * Opens the attachment graph with a one-item array holding this attachment, position 0
     * pointing at that item, and the download button enabled; nothing is removed in this method.
     */
    public override fun onAttachmentDelete(attachmentUI: AttachmentUI) {
        val nc = findNavController()
        val updatedList: List<AttachmentUI> = listOf(attachmentUI)
        val bundle: Bundle = Bundle()
        bundle.putParcelableArray("attachments", updatedList.toTypedArray())
        bundle.putInt("position", 0)
        bundle.putBoolean("download_button_enabled", true)
        nc.navigate(R.id.attachment_graph, bundle, null, null)
    }


}
