package pbis.notes

/** One-off events of the notes screen (PbisNotesViewModel.eventChannel). */
sealed class NotesEvent {
    /** Sending a note as a message failed (no thread came back). */
    object NotesFailedEvent : NotesEvent()
}
