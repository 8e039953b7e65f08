/*
 * Shows one document, passed as a navigation argument, either in a WebView or in an
 * ExoPlayer-backed PlayerView. onCreateView binds the layout views into a binding object and fails
 * with a NullPointerException naming the first view it could not find. onViewCreated chooses
 * between the WebView and the player from the document's MIME type, sets up the toolbar, starts
 * loading the document and mirrors the view model's loading state into the progress indicator. The
 * player is built in onStart (and in onResume when none exists) and released in onStop. The
 * playback position and play-when-ready flag are stored in the view model, so the next player
 * resumes where the last one stopped.
 */
package com.branelor.materials.documents.ui

import android.os.Bundle

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.countryselector.FlowCollectors
import app.binding.ListItemBinding
import app.chat2.MenuItemClickHandler
import app.files.download.FileType
import app.ui.loadWebDocument
import app.webview.ViewerWebViewClient
import app.documents.DocumentMapper
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.bumptech.glide.c_2
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import documents3.DocumentLoadingViewModel
import documents3.DocumentPreviewObserver as DocumentPreviewClickListener
import documents3.DocumentPreviewCollector
import documents3.DocumentPreviewFragmentArgs
import documents3.EmptyWebViewClient
import documents3.downloadDocumentCoroutine
import app.coroutines.DispatcherProvider
import app.downloads.DownloadFileManager
import javax.inject.Inject

@AndroidEntryPoint
class DocumentPreviewFragment : Hilt_DocumentPreviewFragment() {
    private val args by navArgs<DocumentPreviewFragmentArgs>()
    /**
     * Public read-only view of args, which is itself private.
     */
    val navArgs: DocumentPreviewFragmentArgs get() = args
    val viewModel: DocumentLoadingViewModel by viewModels()

    /**
     * Null until onCreateView finds every view; onViewCreated and initializePlayer reach it
     * through safe calls, so they skip their view work while it is null.
     */
    private var binding: ListItemBinding? = null
    /**
     * Assigned on both branches in onViewCreated before loadWebDocument receives it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var webViewClient: WebViewClient

    /** Set by Hilt_DocumentPreviewFragment.injectIfNeeded(); maps documents to their options. */
    lateinit var documentOptionsProvider: DocumentMapper
    private var documentOptions: DocumentOptions? = null

    @Inject
    lateinit var downloadFileManager: DownloadFileManager

    val menuClickListener = DocumentPreviewClickListener(this, 0)

    /** The document the options sheet last acted on. */
    lateinit var selectedDocument: DocumentOptions

    lateinit var dispatchersProvider: DispatcherProvider

    suspend fun downloadFile() = downloadDocumentCoroutine()

    /**
     * Null before the first onStart and after each onStop, which is what onResume checks.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.document_preview_fragment, container, false)
        // Binds the layout views; the first one missing is reported below.
        var missingId = R.id.progressBar
        run {
            val progressBar = c_2.t(R.id.progressBar, view) as ProgressBar? ?: return@run
            missingId = R.id.progress_indicator_container
            val progressIndicatorContainer =
                c_2.t(R.id.progress_indicator_container, view) as WaitProgress? ?: return@run
            missingId = R.id.toolbar
            val toolbar = c_2.t(R.id.toolbar, view) as MaterialToolbar? ?: return@run
            missingId = R.id.videoView
            val videoView = c_2.t(R.id.videoView, view) as PlayerView? ?: return@run
            missingId = R.id.webView
            val webView = c_2.t(R.id.webView, view) as WebView? ?: return@run
            missingId = R.id.webview_error
            val webviewError = c_2.t(R.id.webview_error, view) as TextView? ?: return@run
            // Unchecked cast; the layout's root must be a ConstraintLayout or this throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = ListItemBinding(
                root,
                progressBar,
                progressIndicatorContainer,
                toolbar,
                videoView,
                webView,
                webviewError,
                0
            )
            // This returns from onCreateView itself, so the throw below runs only when a lookup
            // exits the block early.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The download manager's cleanup runs against the host activity when the fragment is
        // finally destroyed.
        downloadFileManager.cleanUp(activity = requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // A player is built on every start; releasePlayer in onStop is its counterpart.
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Builds only when none exists, so a resume right after onStart does not create a second
        // player.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FlowCollectors.collectWithLifecycle(
            viewModel.loadingState,
            viewLifecycleOwner,
            DocumentPreviewCollector(this)
        )

        binding?.apply {
            val document = args.document
            // A null MIME type falls back to the UNDEFINED type's string, which then goes through
            // the same checks.
            val mimeType = args.document.mimeType ?: FileType.UNDEFINED.toString()
            // True unless the value is video by MIME type or extension, audio by MIME type, or
            // exactly "wav". Example: "video/mp4" gives false, so the WebView and progress bar are
            // hidden and the player stays visible.
            val isWebViewEnabled =
                !(FileType.VIDEO.matchesMimeType(mimeType) ||
                        FileType.VIDEO.matchesExtension(mimeType) ||
                        FileType.AUDIO.matchesMimeType(mimeType) ||
                        mimeType == "wav")

            val webView = this.webView as WebView

            if (isWebViewEnabled) {
                (videoView as PlayerView).visibility = View.GONE
                webViewClient = ViewerWebViewClient(this@DocumentPreviewFragment, this)
            } else {
                // Media documents still reach loadWebDocument below, but with this client and with
                // the WebView hidden.
                webViewClient = EmptyWebViewClient()
                webView.visibility = View.GONE
                (progressBar as ProgressBar).visibility = View.GONE
            }

            val title = document.name

            (thumbnailView as MaterialToolbar).apply {
                this.title = title
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }

                // The toolbar menu must contain menu_more; a missing item makes this call throw.
                menu.findItem(R.id.menu_more)
                    .setOnMenuItemClickListener(MenuItemClickHandler(1, this@DocumentPreviewFragment))
            }

            webView.loadWebDocument(document.mimeType, document.url, document.name, webViewClient)

            // Tied to viewLifecycleOwner, so observation ends when the view is destroyed; the
            // indicator is visible exactly while the state reports loading.
            viewModel.loadingStateFlow.observe(viewLifecycleOwner) { loadingState ->
                (progressIndicatorContainer as WaitProgress).isVisible = (loadingState.state as ViewState).isLoading
            }
        }
    }

    /**
     * The position and play flag go into the view model before release because the view model
     * outlives the player, and initializePlayer reads them back.
     */
    private fun releasePlayer() {
        player?.apply {
            viewModel.playbackPosition = currentPosition
            currentMediaItemIndex
            viewModel.refreshed = playWhenReady
            release()
        }
        // Cleared so onResume's null check builds a fresh player.
        player = null
    }

    private fun initializePlayer() {
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            val mediaItemUrl = args.document.url
            // The player is not attached to any view when binding is null, though it is still
            // prepared.
            binding?.let { (it.videoView as PlayerView).player = exoPlayer }
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaItemUrl))
            exoPlayer.apply {
                // Starts from the saved position in milliseconds rather than from the beginning.
                setMediaItem(mediaItem, viewModel.playbackPosition)
                playWhenReady = viewModel.refreshed
                prepare()
            }

            // If the binding or the button is absent, no fullscreen listener is set.
            val fullScreenButton =
                (binding?.root as ConstraintLayout?)?.findViewById<ImageButton>(R.id.exo_fullscreen_button)
            fullScreenButton?.setOnClickListener {
                // Clears any forced orientation so the system chooses it again.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
}
