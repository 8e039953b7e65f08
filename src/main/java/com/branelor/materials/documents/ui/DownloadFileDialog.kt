package com.branelor.materials.documents.ui

import android.app.DownloadManager
import androidx.fragment.app.DialogFragment

/**
 * The dialog shown while a document downloads; its cancel button (ClickDispatcher 21) removes the download
 * [downloadId] from [downloadManager] and closes the dialog.
 */
class DownloadFileDialog : DialogFragment() {
    lateinit var downloadManager: DownloadManager
    var downloadId: Long = -1L
}
