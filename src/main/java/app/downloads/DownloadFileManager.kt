package app.downloads

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import app.files.download.DownloadCompleteReceiver

/**
 * Downloads a document with Android's DownloadManager into the public Downloads folder and reports
 * DownloadManager's status code of that download when it completes.
 * [kind] is the case the injectors pass (1: documents); it selects nothing else here.
 */
class DownloadFileManager(val kind: Int = 1) {

    lateinit var downloadManager: DownloadManager

    /** The id of the download started last, -1 before any. */
    var downloadId: Long = -1L

    private var receiver: DownloadCompleteReceiver? = null
    private var registeredContext: Context? = null

    /** Listens for the completion of the downloads started next; [onStatus] gets DownloadManager's status. */
    fun download(context: Context, onStatus: (Int) -> Unit) {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        unregister()
        val completeReceiver = DownloadCompleteReceiver(this, onStatus)
        ContextCompat.registerReceiver(
            context,
            completeReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        receiver = completeReceiver
        registeredContext = context
    }

    /** Same as [download] (the name the preview screen uses). */
    fun logIn(context: Context, onStatus: (Int) -> Unit) = download(context, onStatus)

    /** Starts downloading [url] as [fileName]; the system shows its progress and completion. */
    fun downloadFile(context: Context, fileName: String, url: String) {
        if (!::downloadManager.isInitialized) {
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadId = downloadManager.enqueue(request)
    }

    /** Stops listening for completions (the screen is going away). */
    fun cleanUp(activity: Activity) {
        unregister()
    }

    private fun unregister() {
        val context = registeredContext
        val completeReceiver = receiver
        if (context != null && completeReceiver != null) {
            try {
                context.unregisterReceiver(completeReceiver)
            } catch (_: IllegalArgumentException) {
                // already unregistered
            }
        }
        receiver = null
        registeredContext = null
    }
}
