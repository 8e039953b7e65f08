/*
 * Retrofit service for the forms flow: listing forms, loading a form's elements, submitting
 * answers as multipart parts, and the OTP and email verification calls. Each method is a
 * suspending call that returns the raw Response, so callers must check the status and the body
 * themselves.
 */
package app.forms.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import com.branelor.media.sytalix.provider.repository.remote.api.models.EmailVerificationBodyDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.FormElementDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.FormsResponseDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.OTPVerificationBodyDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.OTPVerificationResponseDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.SubmitFormResponse;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.List;

import okhttp3.MultipartBody;

public interface FormsApi {

    /**
     * Page number and size go out as page[number] and page[size]; include and locale are passed
     * through as given, and the reply is parsed as a JSON:API document wrapping the form list.
     */
    @GET("/api/v1/forms")
    Object fetchForms(
            @Query("scope") String scope,
            @Query("secondary_organization_id") long secondaryOrganizationId,
            @Query("query") String query,
            @Query("status") String status,
            @Query("page[number]") int pageNumber,
            @Query("page[size]") int pageSize,
            @Query("include") String include,
            @Query("locale") String locale,
            Continuation<? super Response<JSONAPIDocument<List<FormsResponseDTO>>>> continuation
    );

    /**
     * Answers are sent as already built multipart parts, with the OTP email carried in the
     * X-otp-email header.
     */
    @Multipart
    @POST("/api/v1/forms/{formId}/responses")
    Object submitResponses(
            @Path("formId") String formId,
            @Header("X-otp-email") String otpEmail,
            @Part List<MultipartBody.Part> parts,
            Continuation<? super Response<SubmitFormResponse>> continuation
    );

    @GET("/api/v1/forms/{formId}/elements")
    Object fetchElements(
            @Path("formId") String formId,
            @Query("include") String include,
            Continuation<? super Response<JSONAPIDocument<List<FormElementDTO>>>> continuation
    );

    /**
     * With no leading slash, this path and the email one below resolve relative to the base URL's
     * path, while the other paths here resolve from the host root.
     */
    @POST("api/v1/otp_verification")
    Object verifyOtp(
            @Body OTPVerificationBodyDTO body,
            Continuation<? super Response<OTPVerificationResponseDTO>> continuation
    );

    @POST("api/v1/email_verification")
    Object verifyEmail(
            @Body EmailVerificationBodyDTO body,
            Continuation<? super Response<Object>> continuation
    );
}
