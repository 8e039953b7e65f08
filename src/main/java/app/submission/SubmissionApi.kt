package app.submission

import com.branelor.submit.assignment.provider.repository.remote.api.models.SubmissionHistoriesDTO
import com.branelor.submit.assignment.provider.repository.remote.api.models.UpdateSubmissionContentDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The rooms service's submission calls the submission remote source (RemoteDataMapper) makes. */
interface SubmissionApi {

    /** Replaces a submission's written response and attached files. */
    @PUT("v1/submissions/{submissionId}")
    suspend fun updateContent(
        @Path("submissionId") submissionId: String,
        @Body body: UpdateSubmissionContentDTO
    ): Response<Unit>

    /** A submission's history (the submission history screen). */
    @GET("v1/submissions/{submissionId}/histories")
    suspend fun getSubmissionHistory(@Path("submissionId") submissionId: String): Response<SubmissionHistoriesDTO>
}
