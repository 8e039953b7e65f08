package com.branelor.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.attachments.AttachmentMenuHandler
import app.attachments.AttachmentPageChangeListener
import app.attachments.AttachmentViewModel
import app.attachments.NavigationBackCallback
import app.attachments.ToolbarMenuCoroutine
import app.attachments.ToolbarUpdateCoroutine
import app.binding.AttachmentViewerBinding
import app.callbacks.MultiCaseLambda
import com.branelor.attachments.ui.models.AttachmentUI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the attachments handed to the attachment graph ("attachments", "position",
 * "download_button_enabled") one page each, with previous/next buttons and a download menu.
 */
@AndroidEntryPoint
class AttachmentViewerFragment : Hilt_AttachmentViewerFragment() {

    @JvmField
    var binding: AttachmentViewerBinding? = null

    // by viewModels(): the owner is this fragment, the factory Hilt's (MultiCaseLambda case 2).
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: AttachmentViewModel by createViewModelLazy(
        AttachmentViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { MultiCaseLambda(2, this, viewModelOwner).invoke() as ViewModelProvider.Factory },
    )

    // Whether the toolbar offers the download menu (argument "download_button_enabled").
    @JvmField
    var downloadEnabled = false

    // Asks for the storage permission a download needs up to Android 9, then downloads.
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AttachmentMenuHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        downloadEnabled = args.getBoolean("download_button_enabled", false)
        if (viewModel.attachments.isEmpty()) {
            val attachments = BundleCompat.getParcelableArray(args, "attachments", AttachmentUI::class.java)
                .orEmpty()
                .filterIsInstance<AttachmentUI>()
            viewModel.attachments.addAll(attachments)
            val position = args.getInt("position", 0).coerceIn(0, (attachments.size - 1).coerceAtLeast(0))
            viewModel.currentIndex.value = position
            viewModel.selectedAttachment.value = attachments.getOrNull(position)
            viewModel.currentFileName.value = attachments.getOrNull(position)?.fileName ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewerBinding = AttachmentViewerBinding.inflate(inflater, container, false)
        binding = viewerBinding
        return viewerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(0, this))
        binding.topAppBar.setNavigationOnClickListener { handleBackPressed() }

        // Pages: one per attachment, starting at the chosen one
        val pageChangeListener = AttachmentPageChangeListener(this, binding)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.previousAttachmentButton.setOnClickListener {
            binding.viewPager.currentItem = (viewModel.currentIndex.value - 1).coerceAtLeast(0)
        }
        binding.nextAttachmentButton.setOnClickListener {
            binding.viewPager.currentItem =
                (viewModel.currentIndex.value + 1).coerceAtMost(viewModel.attachments.size - 1)
        }
        binding.viewPager.currentItem = viewModel.currentIndex.value
        pageChangeListener.onPageSelected(viewModel.currentIndex.value)

        // Toolbar title and download menu follow the selected attachment; navigation events
        collectWith(viewModel.selectedAttachment.filterNotNull(), ToolbarUpdateCoroutine(binding, this, null))
        collectWith(viewModel.events, ToolbarMenuCoroutine(this, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Back (toolbar or system) leaves the viewer.
    fun handleBackPressed() {
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    // Collects [flow] while the view exists, handing each value to a collector lambda (a suspend (T) -> Unit).
    @Suppress("UNCHECKED_CAST")
    private fun <T> collectWith(flow: Flow<T>, collector: Any) {
        flow.onEach(collector as suspend (T) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
