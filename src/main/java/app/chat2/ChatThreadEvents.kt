package app.chat2

// One-off events of the message thread screen, handled by ThreadEventHandler.

/** Something went wrong (an error banner is shown). */
object ErrorEvent : ChatStateBase()

/** No more participants can be added to the thread. */
object MaxParticipantsEvent : ChatStateBase()

/** The thread was created or loaded: its messages start being collected. */
object ThreadLoadedEvent : ChatStateBase()
