/*
 * Declares Retrofit GET endpoints for a student's behavior record, a student's behavior notes
 * within a class, and student or class incentives. Each method ends in a Continuation and returns
 * Object, the shape of a Kotlin suspend function, so callers await a retrofit2 Response that wraps
 * the matching DTO.
 */
package app.pbis.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.branelor.pbis.provider.repository.remote.api.models.BehaviorStudentResponseDTO;
import com.branelor.pbis.provider.repository.remote.api.models.ClassIncentivesResponseDTO;
import com.branelor.pbis.provider.repository.remote.api.models.IncentivesResponseDTO;
import com.branelor.pbis.provider.repository.remote.api.models.NotesResponseDTO;

public interface BehaviorApi {
    @GET("v2/behaviors/students/{user_id}")
    Object getBehaviorStudent(@Path("user_id") int userId, Continuation<? super Response<BehaviorStudentResponseDTO>> continuation);

    /**
     * Notes page with a String page_token while student incentives use an Integer one; Retrofit
     * leaves a null query value out of the URL.
     */
    @GET("v1/classes/{classId}/behaviors/{studentUserId}/notes")
    Object getBehaviorNotes(@Path("classId") String classId, @Path("studentUserId") String studentUserId, @Query("page_token") String pageToken, @Query("page_size") Integer pageSize, Continuation<? super Response<NotesResponseDTO>> continuation);

    @GET("v2/behaviors/students/{user_id}/incentives")
    Object getStudentIncentives(@Path("user_id") int userId, @Query("page_token") Integer pageToken, @Query("page_size") Integer pageSize, @Query("course_id") String courseId, Continuation<? super Response<IncentivesResponseDTO>> continuation);

    @GET("v1/classes/{classId}/behaviors/incentives")
    Object getClassIncentives(@Path("classId") String classId, Continuation<? super Response<ClassIncentivesResponseDTO>> continuation);
}
