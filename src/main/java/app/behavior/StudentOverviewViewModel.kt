package app.behavior

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.behavior2.BehaviorNoteSender
import app.behavior2.StudentRoomLoader
import app.classes.ClassesViewModel
import app.auth.GetAuthUserUseCase
import app.rooms.settings.RoomsFeatureFlags
import app.serialization.mapData
import app.ui.PagedViewModel
import app.ward.WardSelectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class StudentOverviewViewModel @Inject constructor(
    val analytics: Analytics,
    val classesRepository: ClassesViewModel,
    val fetchRewardsUseCase: StudentRoomLoader,
    sendNoteAsMessageUseCase: BehaviorNoteSender,
    flagManager: RoomsFeatureFlags,
    getAuthUser: GetAuthUserUseCase,
    getCurrentWardUseCase: WardSelectionUseCase
) : PagedViewModel() {

    val mutableFlag: MutableStateFlow<Boolean> = MutableStateFlow(flagManager.isBehaviorGlobalPointsEnabled)

    val flag: MutableStateFlow<Boolean> = MutableStateFlow(!mutableFlag.value)

    internal val flagStateFlow: StateFlow<Boolean> = flag

    internal val classId: String =
        classesRepository.uiState.value.data.roomId.split(":").last()

    val systemTeacherFlow: StateFlow<String> = combine(
        getAuthUser().mapData(),
        getCurrentWardUseCase.observeWards(),
        classesRepository.uiState,
    ) { _, ward, _ ->
        ward?.fullName.orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    internal val userState = getAuthUser().mapData()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun loadPages(): BehaviorViewState = BehaviorViewState()
}
