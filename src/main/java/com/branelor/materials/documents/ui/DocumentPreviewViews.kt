package com.branelor.materials.documents.ui

import android.view.View
import android.webkit.WebView
import androidx.media3.ui.PlayerView
import app.binding.ListItemBinding
import com.branelor.core.ui.customviews.WaitProgress

// The document_preview_fragment views held by the shared binding class (as DocumentPreviewFragment
// fills it), under the layout's names.

val ListItemBinding.progressBar: View get() = buttonOptions
val ListItemBinding.progressIndicatorContainer: WaitProgress get() = attachmentData as WaitProgress
val ListItemBinding.videoView: PlayerView get() = captionView as PlayerView
val ListItemBinding.webView: WebView get() = timestampView as WebView
