/*
 * Holds a video's file name and its URI, which may be null.
 */
package app.attachments

import android.net.Uri

data class VideoAttachment(
    val fileName: String,
    val uri: Uri?
)
