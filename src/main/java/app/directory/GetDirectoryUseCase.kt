package app.directory

import app.documents.DocumentMapper
import app.locale3.Locale
import com.branelor.materials.documents.ui.models.DocumentFolder
import documents2.InodeApi
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * A folder of the district's document library as the documents list shows it: the server's directory
 * ("directories/{id}.json": its sub-folders and files) mapped by [DocumentMapper]. A folder read once is kept
 * until the list is refreshed with force (pull to refresh). The server serves one language: the user's and the
 * district's locales the list passes are not part of the request.
 */
class GetDirectoryUseCase(private val api: InodeApi, private val mapper: DocumentMapper) {

    private val folders = HashMap<Long, DocumentFolder>()

    /** The folder [folderId], or null when the server has none (or can't be reached). */
    suspend operator fun invoke(folderId: Long, locale: Locale, defaultLocale: Locale): DocumentFolder? =
        folders[folderId] ?: fetch(folderId)?.also { folders[folderId] = it }

    /** Forgets the folders read so far when [forceRefresh]: the next read asks the server again. */
    suspend fun refresh(forceRefresh: Boolean) {
        if (forceRefresh) folders.clear()
    }

    private suspend fun fetch(folderId: Long): DocumentFolder? = try {
        val response = api.getDirectory(folderId.toString())
        response.body()?.takeIf { response.isSuccessful }?.let { mapper.toDocumentFolder(it) }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Timber.e(exception, "Can't load folder $folderId")
        null
    }
}
