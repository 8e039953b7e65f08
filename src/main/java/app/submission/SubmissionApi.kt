package app.submission

import com.branelor.submit.assignment.provider.repository.remote.api.models.SubmissionHistoriesDTO
import com.branelor.submit.assignment.provider.repository.remote.api.models.UpdateSubmissionContentDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The rooms service's submission calls: a submission's content (response and attachments) and its history. */
interface SubmissionApi {
    @PUT("v1/submissions/{submissionId}/content")
    suspend fun updateContent(
        @Path("submissionId") submissionId: String,
        @Body body: UpdateSubmissionContentDTO
    ): Response<Unit>

    @GET("v1/submissions/{submissionId}/histories")
    suspend fun getSubmissionHistory(@Path("submissionId") submissionId: String): Response<SubmissionHistoriesDTO>
}
