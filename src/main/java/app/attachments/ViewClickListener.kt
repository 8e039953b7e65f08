package app.attachments

import android.view.View

/** Click listener of the message input's views; kind 24: the send (end) icon, handed to the owner's listener. */
class ViewClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            24 -> (target as AttachmentActionListener).onSendClicked()
        }
    }
}
