package pbis.notes

import pbis.model.Note

// The notes screen's (StudentNotesFragment) contract with PbisNotesViewModel: its load states, actions, effects and state

/** Where loading the notes stands: the screen's refresh indicator follows it. */
sealed class LoadNotesState
object LoadNotesIdleState : LoadNotesState()
object LoadNotesLoadingState : LoadNotesState()
object LoadNotesSuccessState : LoadNotesState()
data class LoadNotesErrorState(val error: Throwable?) : LoadNotesState()

/** What the notes screen asks of its view model: a note's detail, or the notes loaded again. */
sealed class PbisNotesActions {
    data class ShowNoteDetail(val note: Note) : PbisNotesActions()
    object Refresh : PbisNotesActions()
}

/** The view model's one-off effects: none yet, no more notes to load, or a note's detail to show. */
sealed class PbisNotesEffects {
    object Idle : PbisNotesEffects()
    object NoMoreData : PbisNotesEffects()
    data class OpenNoteDetail(val data: Note) : PbisNotesEffects()
}

/** The notes the screen lists (null before the first load). */
data class PbisNotesState(val pageContentViewState: List<Note>? = null)
