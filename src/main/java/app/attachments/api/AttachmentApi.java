package app.attachments.api;

import kotlin.coroutines.Continuation;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.Delete;
import retrofit2.http.Path;
import retrofit2.http.Post;
import retrofit2.http.Put;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO;
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentResponse;

import payload.ButtonState;

public interface AttachmentApi {
    @Post("v1/{sectionName}/attachments")
    Object createAttachment(@Path("sectionName") String str, @Body CreateAttachmentRequestDTO createAttachmentRequestDTO, Continuation<? super ApiResult<CreateAttachmentResponse>> continuation);

    @Delete("v1/{sectionName}/attachments")
    Object deleteAttachments(@Path("sectionName") String str, @Query("attachment_ids") String str2, Continuation<? super ApiResult<Void>> continuation);

    @Put
    Object updateAttachment(@Url String str, @Body ButtonState buttonState, Continuation<? super ApiResult<Void>> continuation);
}
