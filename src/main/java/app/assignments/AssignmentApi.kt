package app.assignments

import com.branelor.assignments.provider.repository.models.AssignmentDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The rooms service's assignment call: one assignment with the signed-in student's submission. */
interface AssignmentApi {
    @GET("v1/assignments/{assignmentId}")
    suspend fun getAssignment(@Path("assignmentId") assignmentId: String): Response<AssignmentDTO>
}
