package usecase

import app.data.Result
import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO
import documents2.InodeApi
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/** A document's or folder's details (name, owner, size, groups...) from the documents server. */
class GetFileInfoUseCase(private val api: InodeApi) {

    suspend fun fetch(documentId: String): Result<DocumentDTO> = try {
        val response = api.getFileInfo(documentId)
        val body = response.body()
        if (response.isSuccessful && body != null) Result.Success(body) else Result.Error(HttpException(response))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Result.Error(exception)
    }
}
