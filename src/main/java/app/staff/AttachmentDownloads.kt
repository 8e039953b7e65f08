package app.staff

import app.chat.messages.AttachmentsAdapter

/** The save picker was closed without a file (ActionDispatcher cases 16 and 24): the attachment's row is bound again. */
fun AttachmentsAdapter.resetDownload(url: String) = onDownloadFailed(url)
