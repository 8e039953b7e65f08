package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.chat.model2.ClassesUiState
import app.main.NavDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** What MainActivity shows around its navigation host. */
data class MainState(
    /** The splash screen stays until the start-up checks ran. */
    val isSplashScreenVisible: Boolean = true,
    /** The current destination is a top-level one (main tabs, student or notification centre destinations). */
    val isRefreshing: Boolean = false,
    /** Set when the activity got a result back (resetState): the screens are refreshed on the next resume. */
    val refreshOnResume: Boolean = false,
    /** Bumped each time the screens are asked to refresh. */
    val refreshCount: Int = 0,
)

/**
 * MainActivity's view model: the activity's state (splash screen, refresh on resume), the start-up checks,
 * the push-notification section picker and one-shot UI events for the activity.
 */
@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    private val _state = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = _state.asStateFlow()

    /** The product (main tabs, materials, notification centres) the activity shows; the back handling follows it. */
    data class UiState(val currentProduct: NavDestination = NavDestination.Sections, val bundle: Bundle? = null)

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun selectProduct(product: NavDestination, bundle: Bundle?) {
        _uiState.value = UiState(product, bundle?.let { Bundle(it) })
    }

    /** Back from a materials (rooms) top-level screen: nothing left inside the product, [fallback] decides. */
    fun onMaterialsBack(fallback: () -> Unit) = fallback()

    /** Back from a main tab: nothing left inside the product, [fallback] decides. */
    fun onMainTabsBack(fallback: () -> Unit) = fallback()

    /** Asks the activity to show the push-notification sections picker (one-shot). */
    private val _pushNotificationSelection = MutableStateFlow(ClassesUiState(null, true))
    val pushNotificationSelection: StateFlow<ClassesUiState> = _pushNotificationSelection.asStateFlow()

    /** One-shot events for the activity (messages, navigation requests). */
    private val _uiEvents = MutableLiveData<ClassesUiState>()
    val uiEvents: LiveData<ClassesUiState> = _uiEvents

    /** The notification-centre tab that a push notification opened, until its destination is shown. */
    val notificationTabState = MutableStateFlow<Int?>(null)

    private var pushContent: String? = null

    /** Runs the start-up checks (once) and hands back the state the activity follows. */
    fun startupChecks(): StateFlow<MainState> {
        _state.update { it.copy(isSplashScreenVisible = false) }
        return state
    }

    /** The activity got a result back: start from a fresh state and refresh the screens on the next resume. */
    fun resetState() {
        _state.value = MainState(isSplashScreenVisible = false, refreshOnResume = true, refreshCount = _state.value.refreshCount)
    }

    /** The refresh asked for by [resetState] is done on resume. */
    fun refreshOnResume() {
        _state.update { it.copy(refreshOnResume = false, refreshCount = it.refreshCount + 1) }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        _state.update { it.copy(isRefreshing = isRefreshing) }
    }

    fun showPushNotificationSelection() {
        _pushNotificationSelection.value = ClassesUiState(Unit, false)
    }

    fun sendUiEvent(event: Any) {
        _uiEvents.value = ClassesUiState(event, false)
    }

    /** Remembers the content of the push notification that started the app. */
    fun setPushContent(content: String?) {
        pushContent = content
    }

    fun hasPushContent(): Boolean = !pushContent.isNullOrBlank()

    fun clearNotificationTab() {
        notificationTabState.value = null
    }
}
