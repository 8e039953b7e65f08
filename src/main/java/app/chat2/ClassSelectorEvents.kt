package app.chat2

/**
 * Events of the participant/class selector of a new thread (ClassesViewModel) that no file declared:
 * the selection cleared (the chosen participants let go), the class removed, a ward chosen (its user id).
 */
object ClearSelection : ChatCallbacks

object RemoveClass : ChatCallbacks

data class SelectWard(val wardId: String) : ChatCallbacks

/** The selector's error (too many participants) was shown: it is consumed (CollectWithRelease's event). */
object ClearError : ChatCallbacks
