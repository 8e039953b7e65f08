package app.attachments

import android.net.Uri

// What the attachments sheet hands its view model to upload (AttachmentSaver switches on them).

/** A document picked from the device: its content Uri and display name. */
data class DocumentItem(val uri: Uri, val name: String)

/** Content picked by Uri that is sent as it is (no file copy): its Uri and display name. */
data class LinkItem(val uri: Uri, val name: String)

/**
 * The sheet's limits as one state: [enabled] true when the images limit is reached (gallery and camera off),
 * [hidden] when the video button is hidden, [fileLimitReached] and [linkLimitReached] for files and links.
 */
data class ButtonState(
    val enabled: Boolean = false,
    val hidden: Boolean = false,
    val fileLimitReached: Boolean = false,
    val linkLimitReached: Boolean = false,
)
