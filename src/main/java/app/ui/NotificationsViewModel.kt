package app.ui

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.chat.model2.ClassesUiState
import school.Filter

@HiltViewModel
class NotificationsViewModel @Inject constructor() : NavigationViewModel() {

    /**
     * This is exposed as the same mutable flow, not a read-only view, because EnterGroupsCollector
     * writes to it from outside.
     */
    internal val permissionState =
        MutableStateFlow(ClassesUiState(null, false))
    val permissionStateFlow = permissionState

    private val pendingSourceState =
        MutableStateFlow(ClassesUiState(null, true))
    val pendingSourceFlow = pendingSourceState.asStateFlow()

    private val sourceState =
        MutableStateFlow(ClassesUiState(null, true))
    val sourceFlow = sourceState.asStateFlow()

    private val clearState = MutableStateFlow(ClassesUiState(null, true))
    val clearFlow = clearState.asStateFlow()

    private val refreshState = MutableStateFlow(ClassesUiState(null, true))
    val refreshFlow = refreshState.asStateFlow()

    private val expandedState =
        MutableStateFlow(ClassesUiState(true, true))
    val expandedFlow = expandedState

    // One-shot requests from the screens that MainActivity follows (app.chat2.MultiCaseLambda).
    val selectedOrganization = MutableStateFlow(ClassesUiState(null, true))
    // A school header's "choose school" (setSource) opens the organization picker; a class header's (setSecondarySource) the class picker.
    val changeOrganization: MutableStateFlow<ClassesUiState> get() = sourceState
    /**
     * These getters return the private states themselves, not copies. A write through
     * changeOrganization is what sourceFlow shows, and one through sourceNavigation is what
     * pendingSourceFlow shows.
     */
    val sourceNavigation: MutableStateFlow<ClassesUiState> get() = pendingSourceState
    val schoolsMenu = MutableStateFlow(ClassesUiState(null, true))
    val pushNotificationPermission = MutableStateFlow(ClassesUiState(null, true))
    /**
     * Default SharedFlow, with no replay and no buffer. An effect emitted with no collector is
     * lost, and emit suspends until every collector has taken it.
     */
    val viewEffects = kotlinx.coroutines.flow.MutableSharedFlow<app.main.ViewEffect>()
    /** MainActivity shows the media button while the classes (rooms) product is on screen. */
    val isMediaFabVisible = MutableStateFlow(false)

    private val sendingState = MutableStateFlow(false)
    val sendingFlow = sendingState

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState

    /** The home screen's header and organization picker open the source (HomeFragment's callbacks). */
    fun onSectionClick(source: NewsSection) = setSource(source)

    /** The person put off the home's notification prompt ("not now"): a pending permission request is dropped. */
    fun onPermissionDismissed() {
        // Reset to the idle value, so a new collector of the StateFlow is not handed the dropped
        // request again.
        pushNotificationPermission.value = ClassesUiState(null, true)
    }

    /** Whether the app shows its notification badge (a screen such as the class info hides it while open). */
    val notificationBadgeVisible = MutableStateFlow(true)

    fun hideNotificationBadge() {
        notificationBadgeVisible.value = false
    }

    fun revealNotificationBadge() {
        notificationBadgeVisible.value = true
    }

    fun setSource(source: NewsSection) {
        sourceState.value = ClassesUiState(source, false)
    }

    /**
     * A fresh Any() each call keeps two clears in a row from being equal, so StateFlow delivers
     * both instead of merging them.
     */
    fun clear() {
        clearState.value = ClassesUiState(Any(), false)
    }

    /** Asks the screens observing [refreshFlow] to reload (pull to refresh, retry). */
    fun triggerRefresh() {
        // A new Any() per call keeps repeated refreshes distinct, for the same reason as clear.
        refreshState.value = ClassesUiState(Any(), false)
    }

    /** The main menu's primary and secondary actions (MainMenuActionHandler): the source, or the pending source, is set. */
    fun onMenuPrimaryAction(source: NewsSection) = setSource(source)

    fun onMenuSecondaryAction(source: NewsSection) = setSecondarySource(source)

    fun setSecondarySource(source: NewsSection) {
        pendingSourceState.value = ClassesUiState(source, false)
    }

    fun setExpanded(show: Boolean) {
        expandedState.value = ClassesUiState(show, false)
    }

    fun loadGroups() {
        // Launched in viewModelScope, so the emit is cancelled if the model is cleared before it
        // runs.
        val coroutineScope = viewModelScope
        coroutineScope.launch {
            EnterGroupsCollector(notificationsViewModel = this@NotificationsViewModel).emit()
        }
    }
}
