/*
 * View model that turns the current school and section streams into carousel actions. A school
 * emission or a non-null section triggers dispatches. Page-selection events map to a selection
 * action, and document-viewer requests are re-posted as events.
 */
package app.media.pages

import androidx.lifecycle.viewModelScope
import app.events.EventViewModel
import app.pages.domain.PagesUseCase
import app.sections.GetCurrentSectionUseCase
import app.session2.GetCurrentSchoolUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MediaPagesViewModel(
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: GetCurrentSectionUseCase,
    val getPagesUseCase: PagesUseCase
) : EventViewModel<PagesEvent, MediaPagesState>() {

    init {
        on<CurrentSchoolChanged> { _, _ ->
            dispatch(Action.ClearCarousel)
        }

        // Each school emission dispatches its id, and collection runs as long as viewModelScope
        // does.
        getCurrentSchoolUseCase.invoke()
            .onEach { dispatch(Action.CurrentSchoolChange(it.id)) }
            .launchIn(viewModelScope)

        on<CurrentSectionChanged> { _, _ ->
            dispatch(Action.ClearCarousel)
        }

        // Null sections are dropped, so pages are fetched only once a section exists.
        getCurrentSectionUseCase.invoke()
            .filterNotNull()
            .onEach { section ->
                dispatch(Action.fetchPages(section.id))
            }
            .launchIn(viewModelScope)

        // The index passes straight through, with no range check here.
        on<OnPageSelected> { event, _ -> dispatch(Page.PageSelected(event.index)) }

        on<OpenDocumentViewer> { event, _ -> postEvent(event) }
    }

    override fun initialState(): MediaPagesState = MediaPagesState()
}
