package com.branelor.chat.ui.senderbox

import app.attachments.AttachmentActionListener

/**
 * The host of a [SenderCenterBox] (the thread screen): the add-attachment button opens its attachment options,
 * the send (end) icon of the message field sends ([AttachmentActionListener.onSendClicked]).
 */
interface SenderCenterListener : AttachmentActionListener {
    fun openAttachmentOptionsDialog()
}
