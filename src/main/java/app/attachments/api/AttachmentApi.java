package app.attachments.api;

import kotlin.coroutines.Continuation;

import network.ApiResult;

import http.Body;
import http.Delete;
import http.Path;
import http.Post;
import http.Put;
import http.Query;
import http.Url;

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
