package app.search

import app.documents.DocumentMapper
import com.branelor.materials.documents.ui.models.DocumentFolder
import documents2.InodeApi
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Looks a folder up by its id in the district's document library ("directories/{id}.json"), as the documents
 * list does when a folder is picked: the folder with its sub-folders and files, or null when there is none;
 * and searches a folder's files by name ([search]).
 */
class SearchDirectoryUseCase(private val api: InodeApi, private val mapper: DocumentMapper) {

    suspend operator fun invoke(folderId: Long): DocumentFolder? = try {
        val response = api.getDirectory(folderId.toString())
        response.body()?.takeIf { response.isSuccessful }?.let { mapper.toDocumentFolder(it) }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Timber.e(exception, "Can't find folder $folderId")
        null
    }

    /** The files and folders under the folder [folderId] whose names match [query] ("inodes/{id}/search.json"). */
    suspend fun search(folderId: Long, query: String): DocumentFolder? = try {
        val response = api.searchDirectory(folderId.toString(), query)
        response.body()?.takeIf { response.isSuccessful }?.let { mapper.toSearchFolder(it, query) }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Timber.e(exception, "Can't search folder $folderId")
        null
    }
}
