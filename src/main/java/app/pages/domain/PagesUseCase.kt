package app.pages.domain

/**
 * Loads the pages of the current pages section. [pages] returns a [app.coroutines.Success] holding the
 * list of [app.pages.model.PageItem], or another outcome when they could not be loaded (as the view model's
 * section handler reads it).
 */
interface PagesUseCase {
    suspend fun pages(): Any?
}
