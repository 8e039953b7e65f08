package app.attachments

/** The screen that owns a message input with attachments: told when the input's send icon is clicked. */
fun interface AttachmentActionListener {
    fun onSendClicked()
}
