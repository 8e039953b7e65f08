/*
 * Retrofit service for sign-in, token refresh, user and contact updates, device tokens, terms of
 * use, notification preferences, time zones, client mobile settings and subscriptions. Each method
 * is a Kotlin suspend function as seen from Java: the trailing Continuation is the caller's
 * coroutine, and the result is a Retrofit Response. HTTP error codes therefore arrive as
 * unsuccessful responses rather than exceptions, and callers must check them. Paths have no
 * leading slash, so they resolve against the base URL of the Retrofit instance.
 */
package auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import retrofit2.Response;

import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.AuthorizationCodeDefaults;
import com.branelor.auth.provider.data.remote.retrofit.models.ContactUserInfoDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.MobileSettingsDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceBodyDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.RecordDeviceRequestBodyDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.SubscriptionsResponse;
import com.branelor.auth.provider.data.remote.retrofit.models.TermsOfUseDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.TimeZoneDTO;
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserRequestBody;

import java.util.List;

import okhttp3.MultipartBody;

public interface AuthApi {
    @GET("api/v1/terms_of_use")
    Object getTermsOfUse(Continuation<? super Response<TermsOfUseDTO>> continuation);

    /**
     * With Response<Unit>, only the status and headers are used and no body is decoded.
     */
    @Headers({"Accept: application/json"})
    @PUT("api/v1/users/contact")
    Object updateContact(@Body ContactUserInfoDTO body, Continuation<? super Response<Unit>> continuation);

    @POST("auth/passwordless_session")
    Object createPasswordlessSession(@Body AuthInfoRequestDTO.AuthorizationCode.OtpAuthorizationCode body, Continuation<? super Response<AuthInfoDTO>> continuation);

    /**
     * Both this method and refreshToken post to oauth/token; only the serialized body type,
     * password or refresh, tells the two requests apart.
     */
    @POST("oauth/token")
    Object loginWithPassword(@Body AuthInfoRequestDTO.Token.Password body, Continuation<? super Response<AuthInfoDTO>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("api/v1/users/notification_preferences")
    Object updateNotificationPreferences(@Body NotificationPreferenceBodyDTO body, Continuation<? super Response<Unit>> continuation);

    @POST("auth/passwordless_session/resend_code")
    Object resendPasswordlessCode(@Body AuthorizationCodeDefaults body, Continuation<? super Response<Unit>> continuation);

    /**
     * Sends the JSON:API media type instead of plain JSON, with the user id placed into the path.
     */
    @Headers({"Content-Type: application/vnd.api+json"})
    @PUT("api/v1/users/{user_id}")
    Object updateUser(@Path("user_id") String userId, @Body UpdateUserRequestBody body, Continuation<? super Response<Unit>> continuation);

    /**
     * clientId is a primitive int here but a nullable Integer in getSubscriptions, where a null
     * value makes Retrofit throw because path values must not be null.
     */
    @GET("api/v1/clients/{clientId}/mobile_settings")
    Object getMobileSettings(@Path("clientId") int clientId, Continuation<? super Response<MobileSettingsDTO>> continuation);

    @DELETE("api/v1/users/{user_id}/device_tokens/{token}")
    Object deleteDeviceToken(@Path("user_id") String userId, @Path("token") String token, Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/users/{user_id}/record_device")
    Object recordDevice(@Path("user_id") String userId, @Body RecordDeviceRequestBodyDTO body, Continuation<? super Response<Unit>> continuation);

    @POST("oauth/token")
    Object refreshToken(@Body AuthInfoRequestDTO.Token.Refresh body, Continuation<? super Response<AuthInfoDTO>> continuation);

    @POST("api/v1/users/{user_id}/accept_terms_of_use")
    Object acceptTermsOfUse(@Path("user_id") String userId, Continuation<? super Response<Unit>> continuation);

    /**
     * Sent as multipart/form-data, and the caller builds the single Part, including its form field
     * name.
     */
    @Multipart
    @POST("users/password")
    Object changePassword(@Part MultipartBody.Part part, Continuation<? super Response<Unit>> continuation);

    /**
     * Reads a JSON file path rather than an api/v1 endpoint and decodes the result into a list.
     */
    @GET("time_zones.json")
    Object getTimeZones(Continuation<? super Response<List<TimeZoneDTO>>> continuation);

    @GET("api/v1/clients/{clientId}/subscriptions")
    Object getSubscriptions(@Path("clientId") Integer clientId, Continuation<? super Response<SubscriptionsResponse>> continuation);
}
