package classinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.classes.ClassesViewModel
import app.classinfo.RemoteOptionModel
import app.helpers.MediaMappers
import app.ui.NavigationViewModel
import com.branelor.rooms.classinfo.provider.repository.remote.api.ClassInfoApi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The class-info screen: the selected class's "about" content (in the server's translation when it
 * sent one) and its teachers. The app's notification badge is hidden while the screen is open.
 */
class ClassInfoViewModel @Inject constructor(
    private val api: ClassInfoApi,
    private val classesRepository: ClassesViewModel,
) : NavigationViewModel() {

    /** One-shot requests to the screen. */
    sealed class UiEvent {
        object HideNotificationBadge : UiEvent()
        object ShowNotificationBadge : UiEvent()
        object PopBackStack : UiEvent()
    }

    private val teachersState = MutableStateFlow<List<RemoteOptionModel>>(emptyList())
    val teachers: StateFlow<List<RemoteOptionModel>> = teachersState

    private val uiEvents = MutableSharedFlow<UiEvent>(replay = 1)
    val eventFlow: SharedFlow<UiEvent> = uiEvents

    private val errorState = MutableLiveData(false)
    val errors: LiveData<Boolean> = errorState

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    private val refreshingState = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingState

    private val content = MutableLiveData<String?>()
    /** The class's description (HTML) as shown: the server's translation when it sent one. */
    val translation: LiveData<String?> = content

    init {
        viewModelScope.launch { uiEvents.emit(UiEvent.HideNotificationBadge) }
        load(refresh = false)
    }

    /** Loads the class's content and teachers again (pull to refresh). */
    fun refresh() = load(refresh = true)

    fun onToolbarBackButtonClicked() {
        viewModelScope.launch {
            uiEvents.emit(UiEvent.ShowNotificationBadge)
            uiEvents.emit(UiEvent.PopBackStack)
        }
    }

    private fun load(refresh: Boolean) {
        val classId = classesRepository.currentClassFlow.value.data.sectionId
        viewModelScope.launch {
            (if (refresh) refreshingState else loadingState).value = true
            val info = runCatching { api.getClassInfo(classId) }.getOrNull()
            val staff = runCatching { api.getTeachers(classId) }.getOrNull()
            val infoBody = info?.body()?.takeIf { info.isSuccessful }
            val staffBody = staff?.body()?.takeIf { staff.isSuccessful }
            if (infoBody != null) {
                @Suppress("UNNECESSARY_SAFE_CALL")
                content.value = infoBody.translatedContentDTO?.description?.takeIf { it.isNotBlank() } ?: infoBody.description.orEmpty()
            }
            if (staffBody != null) {
                teachersState.value = staffBody.teacherList.orEmpty().map { MediaMappers.toTeacherInfo(it) }
            }
            errorState.value = infoBody == null || staffBody == null
            (if (refresh) refreshingState else loadingState).value = false
        }
    }
}
