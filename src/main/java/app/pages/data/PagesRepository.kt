package app.pages.data

import app.coroutines.Error
import app.coroutines.Success
import app.pages.domain.PagesUseCase
import app.pages.model.PageItem
import app.sections.GetCurrentSectionUseCase
import com.branelor.media.pages.provider.repository.remote.api.PagesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The pages of the current section (MediaPagesViewModel's [PagesUseCase]): a [Success] with the [PageItem]s the
 * server lists (each page's name and the address of its web page or document), an [Error] when they can't be had.
 */
class PagesRepository(
    private val pagesApi: PagesApi,
    private val getCurrentSectionUseCase: GetCurrentSectionUseCase
) : PagesUseCase {

    override suspend fun pages(): Any? = try {
        val section = getCurrentSectionUseCase().filterNotNull().first()
        val response = pagesApi.getPages(section.id)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body.pages.orEmpty().map { PageItem(title = it.name.orEmpty(), url = it.content.orEmpty()) })
        } else {
            Error()
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Pages could not be loaded")
        Error()
    }
}
