package app.chat2

/**
 * The thread's reload request when the app's language changed (the object RefreshCoroutine and
 * MessagesResetContinuation emit into MessagesThreadViewModel.refreshFlow): the messages are shown again, translated.
 */
object AppLocaleReceived
