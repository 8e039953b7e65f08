package app.chat.threadinfo

/** What the thread info screen tells its view model: the screen loaded for a thread, the translation switch turned. */
interface ThreadInfoEvent

/** The thread info screen's "translate messages" switch, turned on or off. */
data class ThreadInfoToggle(val isChecked: Boolean) : ThreadInfoEvent
