/*
 * Shows the details of one chat thread: its attachments, its members, a see-all link and a
 * translate-messages switch. When the view is created, it sends a ScreenLoaded action with the
 * thread id from the navigation arguments, then attaches the adapters and observes the view
 * model's attachments, participants, ui state and seeMoreShown. An attachment preview stores the
 * url in downloadUrl and then launches the save picker, whose result is handled by
 * ActionDispatcher case 24. An attachment delete opens the attachment graph for that single item.
 */
package com.branelor.chat.ui.threadinfo

import D3.ListDividerDecoration as ListItemDecoration
import com.branelor.chippewahillsmi.databinding.FragmentThreadInfoBinding
import app.chat.messages.AttachmentsAdapter
import app.chat.messages.RecipientListAdapter
import app.adapter.TaggedAdapter as MembersFormatter // the release build's Li.a_2: kind 5 is the attachments' downloader
import app.attachments3.AttachmentListener
import app.chat.threadinfo.ChatThreadViewModel
import app.chat.threadinfo.ScreenLoaded as ScreenLoadedEvent
import app.chat.threadinfo.ThreadInfoFragmentArgs
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import c2.I_2
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThreadInfoFragment : Hilt_ThreadInfoFragment(), AttachmentListener {

    /**
     * The binding getter's !! throws if it is read before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentThreadInfoBinding? = null
    val binding get() = _binding!!
    val viewModel: ChatThreadViewModel by viewModels()
    private val navArgs: ThreadInfoFragmentArgs by navArgs()
    val navArgsLazy = navArgs<ThreadInfoFragmentArgs>() // the arguments as ThreadInfoBinder reads them
    val membersAdapter = RecipientListAdapter()
    private val membersFormatter = MembersFormatter(5)
    lateinit var attachmentsAdapter: AttachmentsAdapter
    /**
     * Empty until the first preview. After that it holds the url of the most recently previewed
     * attachment, which the picker result handler reads.
     */
    var downloadUrl = ""
    // The names ActionDispatcher case 24 (the save picker's result) reads: the attachment being saved, its downloader
    val pendingDownload get() = downloadUrl
    val fileDownloader get() = membersFormatter
    /**
     * registerForActivityResult must be called before the fragment is created, which is why it
     * runs in a property initializer.
     */
    private val activityResultLauncher = registerForActivityResult(I_2(5)) { uri ->
        app.staff.ActionDispatcher(24, this).onActivityResult(uri) // saves the attachment at downloadUrl where the picker chose
    }

    override fun onAttachmentPreview(attachment: AttachmentUI) {
        // The url is stored before the launch because the picker result arrives later, in a
        // separate callback.
        downloadUrl = attachment.url
        c_2.i(activityResultLauncher, attachment.fileName, attachment.mimeType)
    }

    override fun onAttachmentDelete(attachment: AttachmentUI) {
        // For example, one tapped attachment opens the attachment graph with an array of one item
        // at position 0 and the download button enabled.
        val attachments = listOf(attachment)
        findNavController().navigate(
            R.id.attachment_graph,
            Bundle().apply {
                putParcelableArray("attachments", attachments.toTypedArray())
                putInt("position", 0)
                putBoolean("download_button_enabled", true)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_thread_info, container, false)
        _binding = FragmentThreadInfoBinding.bind(inflate)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent before any observer below subscribes, using the thread id from navArgs.
        viewModel.onAction(ScreenLoadedEvent(navArgs.threadId))

        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Created here rather than in a property initializer because it needs the feature flag
            // from the view model. The flag is read only once, so a later change doesn't reach
            // this adapter.
            attachmentsAdapter = AttachmentsAdapter(this@ThreadInfoFragment, viewModel.featureFlags.isEnabled())
            rvAttachments.adapter = attachmentsAdapter
            rvAttachments.addItemDecoration(
                ListItemDecoration(rvAttachments.context)
            )

            // collectLatest drops work on an older list when a newer one arrives. The coroutine is
            // cancelled with the view lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.attachments.collectLatest { attachments ->
                    attachmentsAdapter.submitList(attachments)
                }
            }

            rvMembers.adapter = membersAdapter

            c_2.X(viewModel.participants, viewLifecycleOwner) { participants ->
                membersAdapter.submitList(participants)
            }

            // The thread's state on the screen: sections, translation switch, members with their away messages, kind
            c_2.X(viewModel.ui, viewLifecycleOwner) { state -> app.chat.threadinfo.ThreadInfoBinder.bind(this@ThreadInfoFragment, state) }

            // A false value hides the link and a true value shows it.
            c_2.X(viewModel.seeMoreShown, viewLifecycleOwner) { seeMoreShown ->
                tvSeeAllAttachments.isGone = !seeMoreShown
            }

            tvSeeAllAttachments.setOnClickListener {
                app.chat.threadinfo.AttachmentsNavigator.navigate(this@ThreadInfoFragment, app.chat.threadinfo.AppController.Ready)
            }

            // The listener also fires when isChecked is set in code, so programmatic changes to
            // the switch reach onTranslateMessagesChanged too.
            switchTranslateMessages.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onTranslateMessagesChanged(isChecked)
            }
        }
    }
}
