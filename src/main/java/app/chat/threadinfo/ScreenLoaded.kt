package app.chat.threadinfo

/**
 * Event carrying the thread id when the thread info screen loads.
 */
data class ScreenLoaded(val threadId: String) : ThreadInfoEvent
