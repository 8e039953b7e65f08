package com.branelor.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.adapter.TaggedAdapter
import app.callbacks.MultiCaseLambda
import app.chat.messages.MessagesThreadAdapter
import app.chat.messages.RecipientListAdapter
import app.chat2.ActivityStoreProvider
import app.chat2.AttachmentListObserver
import app.chat2.ChatSealedState
import app.chat2.ChatStateBase
import app.chat2.ChatThreadViewModel
import app.chat2.EnqueueMessageWorkerLambda
import app.chat2.FlagRemovalCollector
import app.chat2.FragmentActionSupplier
import app.chat2.MessageFocusBackCallback
import app.chat2.MessagesThreadHandler
import app.chat2.MessagesThreadLoader
import app.chat2.MessagesThreadViewModel
import app.chat2.NavGraphNavigator
import app.chat2.NewChatCreatedNotifier
import app.chat2.RecipientRoleFilterLambda
import app.chat2.ThreadBannerUpdater
import app.chat2.ThreadClickListener
import app.chat2.ThreadEventHandler
import app.chat2.ThreadHeaderUpdater
import app.chat2.ThreadLifecycleCollector
import app.chat2.ThreadStateCollector
import app.chat2.ThreadStateObserver
import app.chat2.validateAttachmentFile
import app.main.MainViewModel
import app.ui.showStatusSnackbar
import app.staff.ActionDispatcher
import app.ui.screens.ChatThreadBinding
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.provider.domain.models.NotificationSchedule
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.chat.ui.senderbox.SenderCenterListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.AudioHolder
import model.AttachmentType
import player.AudioPlayerAdapter

/**
 * A message thread: reads the thread's messages (paged), sends text and attachments, picks the
 * recipients of a new thread, shows the away banner and the classroom (notification centre) header.
 * Its collectors, listeners and adapters live in app.chat2 and take this fragment as their target.
 */
@AndroidEntryPoint
class MessagesThreadFragment : Hilt_MessagesThreadFragment(), SenderCenterListener {

    // The thread screen's view binding, set between onCreateView and onDestroyView.
    @JvmField
    var binding: ChatThreadBinding? = null

    // by viewModels(): the owner is this fragment, the factory Hilt's (MultiCaseLambda case 22).
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: ChatThreadViewModel by createViewModelLazy(
        ChatThreadViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { MultiCaseLambda(22, this, viewModelOwner).invoke() as ViewModelProvider.Factory },
    )

    // The messages adapter's view model (user session and message repository), scoped to this fragment.
    val userViewModel: MessagesThreadViewModel by viewModels()

    // The activity's view model (activityViewModels(): store, extras and factory of the activity).
    val hostViewModel: Lazy<MainViewModel> = createViewModelLazy(
        MainViewModel::class,
        { ActivityStoreProvider(this, 0).invoke() as ViewModelStore },
        { ActivityStoreProvider(this, 1).invoke() as CreationExtras },
        { ActivityStoreProvider(this, 2).invoke() as ViewModelProvider.Factory },
    )

    // WorkManager, resolved on first use (FragmentActionSupplier case 2).
    val loadingState: Lazy<WorkManager> = lazy {
        FragmentActionSupplier(this, 2).invoke() as WorkManager
    }

    lateinit var messagesThreadAdapter: MessagesThreadAdapter

    lateinit var recipientsAdapter: RecipientListAdapter

    // Downloads an attachment into the document the user picked (ActionDispatcher case 12).
    @Inject
    lateinit var fileDownloader: TaggedAdapter

    // Number of participants that are away, shown in the away banner.
    @JvmField
    var pendingScrollPosition = 0

    // URL of the attachment being downloaded, kept while the document picker is open.
    @JvmField
    var attachmentUrl: String = ""

    val pendingDownload: String
        get() = attachmentUrl

    // Picks the target document of a download; the result writes the attachment into it.
    val downloadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(12, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val threadBinding = ChatThreadBinding.inflate(inflater, container, false)
        binding = threadBinding
        return threadBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Back: first drops the focus of the message input, then closes the thread.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            MessageFocusBackCallback(binding, this),
        )
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.header.setOnClickListener(ThreadClickListener(this, 3))
        binding.ncBackButton.setOnClickListener(ThreadClickListener(this, 1))
        (binding.senderBox as SenderCenterBox).setListener(this)

        // Recipients of a new thread
        recipientsAdapter = RecipientListAdapter()
        binding.rvRecipient.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecipient.adapter = recipientsAdapter
        binding.searchViewContacts.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                MessagesThreadHandler(this@MessagesThreadFragment, 4).invoke(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                MessagesThreadHandler(this@MessagesThreadFragment, 4).invoke(newText.orEmpty())
                return true
            }
        })

        // Messages, newest at the bottom
        messagesThreadAdapter = MessagesThreadAdapter(
            userViewModel,
            this,
            MessagesThreadHandler(this, 2),
            AudioPlayerAdapter(requireActivity()),
            AudioHolder(),
        )
        binding.rvMessages.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.rvMessages.adapter = messagesThreadAdapter

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { ThreadLifecycleCollector(this@MessagesThreadFragment, binding).collect() }

        // Navigation, closing and the new-thread result for the threads list
        collectWith(viewModel.events, MessagesThreadLoader(this, null))
        collectWith(viewModel.closeEvent, NavGraphNavigator(this, null))
        collectWith(viewModel.newChatCreated, NewChatCreatedNotifier(this, null))
        owner.lifecycleScope.launch { viewModel.navigation.collect { findNavController().navigate(it) } }

        // Thread header, mode (new thread, thread, classroom thread) and away banner
        collectWith(viewModel.selectedThread, ThreadHeaderUpdater(null, binding, this))
        collectWith(viewModel.threadMode, ThreadStateCollector(null, binding, this))
        owner.lifecycleScope.launch {
            viewModel.notificationSchedules.collect { schedules: List<NotificationSchedule>? ->
                ThreadBannerUpdater(this@MessagesThreadFragment).update(schedules)
            }
        }

        // Recipients: the list to choose from, the chosen ones as chips, errors
        collectWith(viewModel.filteredRecipients, RecipientRoleFilterLambda(this, null))
        val recipientsObserver = ThreadStateObserver(binding, this, 0)
        owner.lifecycleScope.launch {
            viewModel.selectedRecipients.flow.collect { recipientsObserver.invoke(it as Object) }
        }
        val errorObserver = ThreadStateObserver(binding, this, 1)
        owner.lifecycleScope.launch {
            viewModel.threadError.filterNotNull().collect { errorObserver.invoke(it as Object) }
        }

        // Thread events (dialogs, translations, thread loaded) and flag removal results
        owner.lifecycleScope.launch {
            viewModel.messageEvents.filterIsInstance<ChatStateBase>().collect {
                ThreadEventHandler(it, this@MessagesThreadFragment, binding).handle()
            }
        }
        owner.lifecycleScope.launch {
            viewModel.dialogEvents.filterIsInstance<ChatSealedState>().collect {
                FlagRemovalCollector(it, this@MessagesThreadFragment, binding).onEvent()
            }
        }

        // A failed message's status tapped (the list tells userViewModel): its sheet (send again, delete)
        owner.lifecycleScope.launch {
            userViewModel.dialogEvents.filterIsInstance<app.chat2.OpenFailedMessageOptions>().collect {
                app.chat2.FailedMessageEmitCoroutine(viewModel, it).invoke(this)
            }
        }

        // Attachments: uploaded ones, a file to check and send, and the translations prompt
        owner.lifecycleScope.launch {
            viewModel.uploadedAttachments.collect { MessagesThreadHandler(this@MessagesThreadFragment, 0).invoke(it) }
        }
        owner.lifecycleScope.launch {
            viewModel.selectedAttachments.collect { selected -> // waiting to be sent: images and documents shown apart in the sender box
                val (images, documents) = selected.orEmpty().partition { it.attachmentType == AttachmentType.IMAGE }
                AttachmentListObserver(binding, 0).invoke(images as Object)
                AttachmentListObserver(binding, 1).invoke(documents as Object)
            }
        }
        owner.lifecycleScope.launch {
            viewModel.fileEvents.collect { file: File? -> validateAttachmentFile(file, this@MessagesThreadFragment, binding) }
        }
        owner.lifecycleScope.launch {
            viewModel.showTranslateBanner.filter { it }.collect {
                MessagesThreadHandler(this@MessagesThreadFragment, 1).invoke(it)
            }
        }

        // Messages saved while offline are sent by MessageThreadWorker
        collectWith(viewModel.enqueueMessageEvents, EnqueueMessageWorkerLambda(this, null))
    }

    // The send icon of the message field: the text written is sent in the open thread, and the field emptied.
    override fun onSendClicked() {
        val input = (binding?.senderBox as? SenderCenterBox)?.messageEditText ?: return
        val text = input.text?.toString()?.trim().orEmpty()
        if (text.isEmpty() && viewModel.selectedAttachments.value.isNullOrEmpty()) return
        viewModel.sendMessage(text)
        input.setText("")
    }

    // The add-attachment button: the attachments sheet over the thread (photos and documents, uploaded to the chat's
    // attachments); what it uploaded joins the message being written (MessagesThreadHandler case 0).
    override fun openAttachmentOptionsDialog() {
        AttachmentsBottomSheetDialog().apply {
            arguments = bundleOf("sectionName" to "chat_threads", "formsAttachmentLimit" to 10)
            attachmentListener = MessagesThreadHandler(this@MessagesThreadFragment, 0)
            linkListener = {}
            statusListener = { message, isError -> this@MessagesThreadFragment.view?.showStatusSnackbar(message as String, isError as Boolean) }
        }.show(childFragmentManager, "AttachmentsBottomSheetDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Opens an attachment of a message in the attachment viewer (the attachment graph).
    fun openAttachment(attachment: AttachmentUI) {
        val bundle = Bundle()
        bundle.putParcelableArray("attachments", arrayOf(attachment))
        bundle.putInt("position", 0)
        bundle.putBoolean("download_button_enabled", true)
        findNavController().navigate(R.id.attachment_graph, bundle, null, null)
    }

    // Collects [flow] while the view exists, handing each value to a collector lambda (a suspend (T) -> Unit).
    @Suppress("UNCHECKED_CAST")
    private fun <T> collectWith(flow: Flow<T>, collector: Any) {
        flow.onEach(collector as suspend (T) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
