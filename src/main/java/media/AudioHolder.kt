package media

import android.widget.ToggleButton

/**
 * Which audio attachment of a thread is playing and its play toggle, shared by the attachment lists of all
 * messages (MessagesThreadAdapter hands one to each): starting another attachment turns the previous toggle off.
 */
class AudioHolder {
    var currentAttachment: Any? = null
    var toggleButton: ToggleButton? = null
}
