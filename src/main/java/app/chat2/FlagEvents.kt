package app.chat2

/**
 * What came of removing a message's flag (ChatThreadViewModel's events): handled by the thread screen
 * (FlagRemovalCollector), the report screen (ReportEventCollector) and the flag dialog (DialogEventCollector).
 */
abstract class FlagEvent : ChatSealedState()

/** The flag of the message [messageId] was removed. */
data class FlagRemovedEvent(val messageId: String) : FlagEvent()

/** Removing the flag failed. */
object FlagRemoveFailedEvent : FlagEvent()
