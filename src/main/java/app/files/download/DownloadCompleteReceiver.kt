/*
 * One broadcast receiver that runs in one of two modes, fixed by the constructor used. The first
 * mode matches a finished download against the manager's id and passes its status to a lambda. The
 * second mode waits for an intent whose data names a particular package, then calls E_2's B and
 * unregisters itself. The context field is shared by both modes: the first mode stores the
 * download manager in it, and unregister reads it back as a Context.
 */
package app.files.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.downloads.DownloadFileManager
import com.launchdarkly.sdk.android.E_2

internal class DownloadCompleteReceiver : BroadcastReceiver {
    // 0: download completion, 1: Google Play services package change
    private val type: Int
    private val callback: Any
    var context: Any? = null

    constructor(receiver: E_2) : super() {
        this.type = 1
        this.callback = receiver
    }

    constructor(downloadFileManager: DownloadFileManager, statusCode: (Int) -> Unit) : super() {
        this.type = 0
        this.context = downloadFileManager
        this.callback = statusCode
    }

    @Synchronized
    fun unregister() {
        val registeredContext = this.context as Context?
        registeredContext?.unregisterReceiver(this)
        this.context = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> {
                // A missing intent or extra gives -1L, which matches only if the manager's
                // downloadId is also -1.
                val downloadId = intent?.getLongExtra("extra_download_id", -1L) ?: -1L
                val downloadFileManager = this.context as DownloadFileManager
                if (downloadFileManager.downloadId == downloadId) {
                    val cursor = downloadFileManager.downloadManager.query(
                        DownloadManager.Query().setFilterById(downloadId)
                    )
                    // If the query returns no row, the status callback is never called.
                    if (cursor.moveToFirst()) {
                        // This reads the DownloadManager status column and passes it on unchanged,
                        // so STATUS_SUCCESSFUL reaches the lambda as is.
                        val status = cursor.getInt(cursor.getColumnIndex("status"))
                        @Suppress("UNCHECKED_CAST")
                        val onStatus = callback as (Int) -> Unit
                        onStatus(status)
                    }
                }
            }
            else -> {
                val data = intent!!.data
                // A null data URI makes the right-hand side null, so the comparison is false and
                // nothing happens.
                if ("com.google.android.gms" == data?.schemeSpecificPart) {
                    (callback as E_2).B()
                    // Unregistering clears context, so later intents reach no registered receiver.
                    unregister()
                }
            }
        }
    }
}
