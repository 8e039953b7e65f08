package app.chat.threadinfo

/** What the thread info screen tells its view model: the screen loaded for a thread, the translation switch turned. */
interface ThreadInfoEvent

/** The thread info screen's "translate messages" switch, turned on or off. */
data class ThreadInfoToggle(val isChecked: Boolean) : ThreadInfoEvent {
    /** The switch's new position, under the name the view model reads it by. */
    val enabled: Boolean get() = isChecked
}

/** The screen asks to go on to the thread's attachments list (the view model answers with [AppController.Ready]). */
object RefreshChatThreadAction : ThreadInfoEvent
