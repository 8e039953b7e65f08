/*
 * Retrofit interface for creating, deleting and updating attachments. The trailing Continuation on
 * each method makes it a Kotlin suspend call, and the raw Response lets callers check the HTTP
 * status themselves.
 */
package app.attachments.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO;
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentResponse;

import okhttp3.RequestBody;

public interface AttachmentApi {
    @POST("v1/{sectionName}/attachments")
    Object createAttachment(@Path("sectionName") String str, @Body CreateAttachmentRequestDTO createAttachmentRequestDTO, Continuation<? super Response<CreateAttachmentResponse>> continuation);

    /**
     * All ids travel in the one attachment_ids query value, so the caller has to combine several
     * ids into that string.
     */
    @DELETE("v1/{sectionName}/attachments")
    Object deleteAttachments(@Path("sectionName") String str, @Query("attachment_ids") String str2, Continuation<? super Response<Void>> continuation);

    @PUT
    Object updateAttachment(@Url String str, @Body RequestBody buttonState, Continuation<? super Response<Void>> continuation);
}
