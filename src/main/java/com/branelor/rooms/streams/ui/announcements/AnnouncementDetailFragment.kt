/*
 * Shows one announcement in a dialog. The caller sets announcementId, groupId and source before
 * the view is created, because onViewCreated passes them to AnnouncementViewModel to start the
 * load. The fragment then observes the view model's LiveData. It renders the HTML body when a
 * loaded state arrives, toggles the translation status label, and navigates to file details when
 * an attachment is tapped. While the dialog is open, the shared NotificationsViewModel's expanded
 * flag is set to false, and onDismiss sets it back to true.
 */
package com.branelor.rooms.streams.ui.announcements

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import announcements.AnnouncementViewModel
import announcements.StateCallback
import attachments.AttachmentsListAdapter
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.AnnouncementItemBinding
import textlinks.LinkMovement
import app.ui.NotificationsViewModel

@AndroidEntryPoint
class AnnouncementDetailFragment : Hilt_AnnouncementDetailFragment() {

    private val sharedViewModel: NotificationsViewModel by activityViewModels()

    private val viewModel: AnnouncementViewModel by viewModels()

    /**
     * Holds the inflated layout. It is set in onCreateView and read only through a safe call, so
     * the setup block is skipped while it is null.
     */
    private var _binding: AnnouncementItemBinding? = null

    var dismissListener: StateCallback? = null

    lateinit var fileAdapter: AttachmentsListAdapter

    /**
     * Must be set before onViewCreated runs, because it is used both for the load and as a
     * file-details navigation argument.
     */
    var announcementId: String = ""

    private var languageCode: String = ""

    var source: String = ""

    var groupId: String? = null

    /** The student the announcement was opened for (the streams screen opens it for its own class). */
    var studentName: String = ""

    /** Told when the announcement closes. */
    var onActionListener: app.listeners.StateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the announcement dialog theme. It sits in onCreate because the style has to be
        // set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Branelor_BottomSheetDialog_Announcement)
        // Created once per fragment instance and attached to the attachments list in
        // onViewCreated.
        fileAdapter = AttachmentsListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AnnouncementItemBinding.inflate(layoutInflater, container, false).let {
            _binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.updateStreamSession(source)
        viewModel.loadAnnouncement(
            announcementId = announcementId,
            groupId = groupId
        )
        sharedViewModel.setExpanded(false)

        _binding?.apply {
            attachments.adapter = fileAdapter
            translatedBy.isVisible = false

            viewModel.fileItemDetailEvent.observe(viewLifecycleOwner) {
                handleFileDetailEvent(it)
            }

            viewModel.uiModelObservable.observe(viewLifecycleOwner) {
                // Only the AnnouncementLoaded state is rendered. Null and every other state leave
                // the current view unchanged.
                if (it != null && it is AnnouncementUiModelState.AnnouncementLoaded) {
                    bindAnnouncement(it.data, this)
                }
            }
            viewModel.announcementStatus.observe(viewLifecycleOwner) {
                // The status label is visible for every status except READY.
                tvAnnouncementStatus.isVisible = it != TranslationStatus.READY
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports false to the listener before dismissing. The dismissal then reaches onDismiss,
        // which restores the shared expanded flag.
        dismissListener?.onCallBack(false)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.setExpanded(true)
    }

    private fun handleFileDetailEvent(detailedEvent: TouchEvent) {
        when (detailedEvent) {
            is TouchEvent.AttachmentClick -> {
                findNavController().navigate(
                    AnnouncementDetailFragmentDirections.actionOpenFileDetails(
                        detailedEvent.id,
                        announcementId,
                        source,
                        languageCode
                    )
                )
            }
        }
    }

    /** A link of the announcement opens in the browser (or the app that handles it). */
    private fun openExternalLink(url: String) {
        // runCatching swallows any exception from startActivity, such as when no app can handle
        // the link, so a bad link does not crash the dialog.
        runCatching { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
    }

    private fun bindAnnouncement(
        content: String,
        binding: AnnouncementItemBinding
    ) {
        binding.apply {
            // Indexes the toolbar menu directly, so the menu must hold at least two items. The
            // first item is shown and the second is hidden.
            toolbar.menu[0].isVisible = true
            toolbar.menu[1].isVisible = false
            translatedBy.visibility = View.GONE
            subtitle.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            subtitle.movementMethod = LinkMovement().apply {
                onLinkClickListener = { openExternalLink(it); true }
            }

        }
    }

}
