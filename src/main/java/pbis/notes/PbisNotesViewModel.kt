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

    val eventChannel = MutableSharedFlow<NotesEvent>()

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
}
