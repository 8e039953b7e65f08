package app.media.menu

import androidx.lifecycle.viewModelScope
import app.chat2.ChatUpdateLambda
import app.events.EventViewModel
import app.notifications.GetNotificationGroupsUseCase
import app.session2.GetCurrentSchoolUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The media menu: the current school and section, and the school's subscription options (notification groups).
 * Its handlers are ChatUpdateLambda's cases 25-27; the current school comes from [GetCurrentSchoolUseCase].
 */
class MediaMenuViewModel(
    val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
) : EventViewModel<MediaMenuEvent, MediaMenuState>() {

    init {
        on<InitializeSubscriptions> { event, emit -> ChatUpdateLambda(this@MediaMenuViewModel, null, 25)(event, emit) }
        on<CurrentSchoolChanged> { event, emit -> ChatUpdateLambda(this@MediaMenuViewModel, null, 26)(event, emit) }
        on<ChangeCurrentSection> { event, emit -> ChatUpdateLambda(this@MediaMenuViewModel, null, 27)(event, emit) }

        getCurrentSchoolUseCase().onEach { dispatch(CurrentSchoolChanged(it)) }.launchIn(viewModelScope)
    }

    override fun initialState() = MediaMenuState()
}
