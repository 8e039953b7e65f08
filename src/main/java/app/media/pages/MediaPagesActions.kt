package app.media.pages

import androidx.lifecycle.viewModelScope
import app.pages.model.PageItem
import app.serialization.ResultUtils
import kotlinx.coroutines.launch

/**
 * What MediaPagesViewModel's handlers do to its state, under the names they dispatch; the changes are those of
 * the release build's handlers of the pages events (school, section, page selected, document opened).
 */
sealed interface Action {
    /** The school or the section changed: the pages shown so far are dropped. */
    object ClearCarousel : Action

    /** The user's school is now [schoolId]. */
    data class CurrentSchoolChange(val schoolId: Long) : Action

    /** Loads the pages of the section [sectionId]. */
    data class fetchPages(val sectionId: Long) : Action
}

object Page {
    /** The page at [index] of the available pages is shown. */
    data class PageSelected(val index: Int) : Action
}

/** Applies [action] to the view model's state. */
fun MediaPagesViewModel.dispatch(action: Action) {
    when (action) {
        Action.ClearCarousel -> setState(getState().copy(pagesState = PagesEmpty))
        is Action.CurrentSchoolChange -> setState(getState().copy(currentSchoolId = action.schoolId))
        is Action.fetchPages -> viewModelScope.launch {
            setState(getState().copy(sectionId = action.sectionId))
            val result = getPagesUseCase.pages()
            val pages = ResultUtils.unwrap(result) as List<*>?
            val pagesState = if (ResultUtils.isFailure(result) || pages.isNullOrEmpty()) PagesEmpty
                else PagesAvailable(pages.map { it as PageItem }, 0)
            if (getState().sectionId == action.sectionId) setState(getState().copy(pagesState = pagesState))
        }
        is Page.PageSelected -> {
            val pagesState = getState().pagesState
            if (pagesState is PagesAvailable) {
                setState(getState().copy(pagesState = pagesState.copy(currentSelectedLinkIndex = action.index)))
            }
        }
    }
}

/** Opens [event]'s document: a section of a single web page shows it as a single linked page. */
fun MediaPagesViewModel.postEvent(event: OpenDocumentViewer) {
    val pagesState = getState().pagesState
    if (pagesState is PagesAvailable && pagesState.pages.size == 1) {
        val url = pagesState.pages.first().url
        if (url.startsWith("http://") || url.startsWith("https://")) {
            setState(getState().copy(pagesState = SingleLinkPage(event.url, event.title)))
        }
    }
}
