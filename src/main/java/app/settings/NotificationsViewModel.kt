/*
 * Holds the notifications screen's Boolean state, which starts at false and is exposed read-only
 * through state. From construction it collects the notification preferences flow in viewModelScope
 * and passes each emission to MessagesPreferenceCollector until the view model is cleared.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.ui.NavigationViewModel as BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsViewModel(
    getNotificationsPreferencesUseCase: GetNotificationsPreferencesUseCase,
    val saveNotificationsPreferencesUseCase: SaveNotificationsPreferencesUseCase,
    val analytics: Analytics
) : BaseViewModel() {
    @JvmField val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> = mutableState

    init {
        getNotificationsPreferencesUseCase.invoke().onEach(MessagesPreferenceCollector(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
    }
}
