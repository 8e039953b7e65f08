package pbis.notes

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.GetAuthUserUseCase
import app.behavior2.BehaviorNoteSender
import app.classes.ClassesViewModel
import app.rooms.settings.RoomsFeatureFlags
import app.ui.NavigationViewModel
import app.ward.WardSelectionUseCase
import app.serialization.ResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pbis.model.Note
import pbis.source.PbisNotesDataSourceFactory

/**
 * ViewModel for the PBIS notes screens (student-facing).
 *
 * Exposes a paginated stream of notes, a stream of failure events and the
 * user/ward-derived value needed to send a note as a message.
 */
class PbisNotesViewModel(
    val classesRepository: ClassesViewModel,
    val pbisNotesDataSourceFactory: PbisNotesDataSourceFactory,
    val sendNoteAsMessageUseCase: BehaviorNoteSender,
    val flagManager: RoomsFeatureFlags,
    getAuthUser: GetAuthUserUseCase,
    getCurrentWardUseCase: WardSelectionUseCase
) : NavigationViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    val eventChannel = MutableSharedFlow<NotesEvent>()

    /**
     * Pages of 25; the first load fetches 50, two pages. The next page is fetched once the user is
     * within 25 items of the end. cachedIn keeps loaded pages for new collectors while
     * viewModelScope lives. The factory must give a fresh source on each invalidation.
     */
    val pagedNotes: Flow<PagingData<Note>> = Pager(
        config = PagingConfig(pageSize = 25, prefetchDistance = 25, initialLoadSize = 50),
        pagingSourceFactory = { pbisNotesDataSourceFactory.create() }
    ).flow.cachedIn(viewModelScope)

    /**
     * Value combined from the signed-in user and the current ward, passed along
     * when a note is sent as a message.
     */
    val statusState: StateFlow<String> = combine(
        ResultUtils.toResultFlow(getAuthUser.observe()),
        getCurrentWardUseCase.observeWards()
    ) { authUser, ward ->
        ward?.userId ?: (authUser as? app.model2.AuthUser)?.id ?: ""
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    // The notes screen's state, load state and one-off effects (StudentNotesFragment)
    private val notesState = kotlinx.coroutines.flow.MutableStateFlow(PbisNotesState())
    val state: StateFlow<PbisNotesState> = notesState
    private val notesLoadState = kotlinx.coroutines.flow.MutableStateFlow<LoadNotesState>(LoadNotesIdleState)
    val loadState: StateFlow<LoadNotesState> = notesLoadState
    /**
     * Like eventChannel, effects emitted while nothing collects are lost.
     */
    private val effects = MutableSharedFlow<PbisNotesEffects>()
    val effect: kotlinx.coroutines.flow.SharedFlow<PbisNotesEffects> = effects

    /** The screen's actions: a note's detail is opened, or the notes are loaded again. */
    fun sendAction(action: PbisNotesActions) {
        viewModelScope.launch {
            when (action) {
                is PbisNotesActions.ShowNoteDetail -> effects.emit(PbisNotesEffects.OpenNoteDetail(action.note))
                PbisNotesActions.Refresh -> loadNotes()
            }
        }
    }

    /** Loads the notes (the first page of the notes source) into the state. */
    private suspend fun loadNotes() {
        notesLoadState.value = LoadNotesLoadingState
        // This uses a source separate from pagedNotes. A null key requests the first page: 50
        // items, no placeholders.
        when (val result = pbisNotesDataSourceFactory.create().load(androidx.paging.PagingSource.LoadParams.Refresh(null, 50, false))) {
            is androidx.paging.PagingSource.LoadResult.Page -> {
                notesState.value = PbisNotesState(result.data)
                notesLoadState.value = LoadNotesSuccessState
                // A null nextKey means the source has no further page.
                if (result.nextKey == null) effects.emit(PbisNotesEffects.NoMoreData)
            }
            is androidx.paging.PagingSource.LoadResult.Error -> notesLoadState.value = LoadNotesErrorState(result.throwable)
            else -> notesLoadState.value = LoadNotesIdleState
        }
    }

    init {
        // Notes load once on creation; later loads come from the Refresh action.
        viewModelScope.launch { loadNotes() }
    }
}
