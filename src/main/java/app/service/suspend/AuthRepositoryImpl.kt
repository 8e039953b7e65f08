/*
 * Wraps each AuthApi call in a ResultWrapper and turns any thrown exception, unsuccessful response
 * or failed conversion into a Failure carrying GenericError. Successful bodies reach the domain
 * models in one of two ways: toResultWrapper followed by a DTO converter, or an isSuccessful check
 * followed by reading body() directly. Logins, token refresh and the user, notification and
 * contact updates share authInfoMutex, while device registration and device token calls share
 * deviceMutex. Both locks are taken through withReentrantLock, and the remaining methods take no
 * lock.
 */
package app.service.suspend

import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthorizationCodeDefaults
import com.branelor.auth.provider.data.remote.retrofit.models.ContactUserInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.MobileSettingsDTO
import com.branelor.auth.provider.data.remote.retrofit.models.TimeZoneDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceBodyDTO
import com.branelor.auth.provider.data.remote.retrofit.models.NotificationPreferenceDTO
import com.branelor.auth.provider.data.remote.retrofit.models.RecordDeviceRequestBodyDTO
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserData
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserDataAttributes
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserRequestBody
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import common.ResultWrapper
import mutex.CoroutineContextElement
import mutex.MutexKey
import converters.toAuthInfo
import converters.toMobileSettings
import converters.toTimeZones
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.ui.AuthMapper
import app.model2.AuthInfo
import app.model2.MobileSettings
import model.PushProvider
import app.model2.Subscription
import app.model2.Subscriptions
import app.model2.TermsOfUse
import app.model2.UpdateNotificationsPreferenceDTO
import app.model2.VerifyContactUserinfoDTO
import app.core.network.toDataResult as toResultWrapper
import okhttp3.MultipartBody
import retrofit2.Response
import kotlin.coroutines.coroutineContext

/**
 * The two mutexes are injected, so their exclusion covers any other code holding the same
 * instances, not just this object.
 */
class AuthRepositoryImpl(
    val api: AuthApi,
    val mapper: AuthMapper,
    val authInfoMutex: Mutex,
    val deviceMutex: Mutex
) : AuthRepository {

    /**
     * No lock is taken, so this can run alongside the locked login and refresh calls.
     */
    override suspend fun fetchUser(userId: String) = SafeApiCall {
        api.acceptTermsOfUse(userId)
    }

    /**
     * A failure from toResultWrapper is returned as is, while success data is cast to
     * MobileSettingsDTO. A wrong runtime type throws inside the try and becomes GenericError.
     */
    override suspend fun fetchMobileSettings(schoolId: Int): ResultWrapper<MobileSettings> {
        return try {
            when (val mobileSettings = api.getMobileSettings(schoolId).toResultWrapper()) {
                is DataResultFailure<*> -> mobileSettings
                is DataResultSuccess<*> -> ResultWrapper.Success((mobileSettings.data as MobileSettingsDTO).toMobileSettings())
            }
        } catch (e: Exception) {
            ResultWrapper.Failure(GenericError)
        }
    }


    override suspend fun fetchNotificationSettings(schoolId: Int): ResultWrapper<Subscriptions> {
        val responseFromServer = try {
            api.getSubscriptions(schoolId)
        } catch (e: Exception) {
            return ResultWrapper.Failure(GenericError)
        }

        // Any non-2xx status fails before the body is read. A 2xx with a null body instead yields
        // an empty list below, so all three named subscriptions come back disabled with empty
        // settings.
        if (!responseFromServer.isSuccessful) return ResultWrapper.Failure(GenericError)

        val subscriptions =
            responseFromServer.body()?.subscriptions.orEmpty()


        // find takes the first entry named "media". If none exists, this becomes
        // Subscription(false, emptyMap()). For example, a body holding only "rooms" with
        // mobileEnabled true gives media and config both as (false, {}).
        val media = subscriptions
            .find { it.name == "media" }
            .let { subscriptionDTO ->
                Subscription(
                    subscriptionDTO?.mobileEnabled ?: false,
                    subscriptionDTO?.settings?.let { mapper.toSettingsMap(it) } ?: emptyMap<String, Boolean>()
                )
            }

        val rooms = subscriptions
            .find { it.name == "rooms" }
            .let { subscriptionDTO ->
                Subscription(
                    subscriptionDTO?.mobileEnabled ?: false,
                    subscriptionDTO?.settings?.let { mapper.toSettingsMap(it) } ?: emptyMap<String, Boolean>()
                )
            }

        val config = subscriptions
            .find { it.name == "mobile_school_app" }
            .let { subscriptionDTO ->
                Subscription(
                    subscriptionDTO?.mobileEnabled ?: false,
                    subscriptionDTO?.settings?.let { mapper.toSettingsMap(it) } ?: emptyMap<String, Boolean>()
                )
            }

        // Entries with a null name pass this filter, because null differs from all three strings,
        // but mapNotNull drops them below. A second "media" entry is excluded here too, so only
        // the first one found above is ever used.
        val others = subscriptions
            .filter {
                it.name != "media" &&
                        it.name != "rooms" &&
                        it.name != "mobile_school_app"
            }
            .mapNotNull { subscriptionDTO ->
                subscriptionDTO.name?.let { name ->
                    Subscription(
                        false,
                        subscriptionDTO.settings?.let { mapper.toSettingsMap(it) } ?: emptyMap<String, Boolean>()
                    )
                }
            }

        // Copies the list into an ArrayList, which is the collection type passed to Subscriptions.
        return ResultWrapper.Success(Subscriptions(media, rooms, config, ArrayList(others)))
    }


    override suspend fun fetchTermsOfUse(): ResultWrapper<TermsOfUse> {
        val responseFromServer = try {
            api.getTermsOfUse()
        } catch (e: Exception) {
            return ResultWrapper.Failure(GenericError)
        }

        if (!responseFromServer.isSuccessful) return ResultWrapper.Failure(GenericError)

        val termsOfUse =
            responseFromServer.body()

        // A missing body or null content still succeeds, with empty text rather than a failure.
        return ResultWrapper.Success(TermsOfUse(termsOfUse?.content.orEmpty()))
    }

    override suspend fun fetchSettingsList(): ResultWrapper<List<String>> {
        return try {
            // The cast checks only that data is a List, because element types are erased at
            // runtime.
            when (val settings = api.getTimeZones().toResultWrapper()) {
                is DataResultFailure<*> -> settings
                is DataResultSuccess<*> -> ResultWrapper.Success((settings.data as List<TimeZoneDTO>).toTimeZones())
            }
        } catch (e: Exception) {
            ResultWrapper.Failure(GenericError)
        }
    }

    /**
     * Holding authInfoMutex keeps this login from overlapping refreshToken, the other login or the
     * locked updates.
     */
    override suspend fun loginWithPassword(
        username: String,
        password: String,
        subdomain: String
    ): ResultWrapper<AuthInfo> = authInfoMutex.withReentrantLock {
        val authInfo = SafeApiCall {
            api.loginWithPassword(
                AuthInfoRequestDTO.Token.Password(
                    username,
                    password,
                    subdomain
                )
            )
        }
        // A conversion that returns null counts as a failure even though the HTTP call succeeded.
        when (authInfo) {
            is DataResultFailure<*> -> authInfo
            is DataResultSuccess<*> -> (authInfo.data as AuthInfoDTO).toAuthInfo()?.let { ResultWrapper.Success(it) }
                ?: ResultWrapper.Failure(GenericError)
        }
    }

    /**
     * Same flow as loginWithPassword, but it sends the contact value and one-time code to the
     * passwordless session endpoint.
     */
    override suspend fun loginWithAuthorizationCode(
        contactValue: String,
        otpAttempt: String
    ): ResultWrapper<AuthInfo> = authInfoMutex.withReentrantLock {
        val authInfo = SafeApiCall {
            api.createPasswordlessSession(
                AuthInfoRequestDTO.AuthorizationCode.OtpAuthorizationCode(
                    contactValue,
                    otpAttempt
                )
            )
        }
        when (authInfo) {
            is DataResultFailure<*> -> authInfo
            is DataResultSuccess<*> -> (authInfo.data as AuthInfoDTO).toAuthInfo()?.let { ResultWrapper.Success(it) }
                ?: ResultWrapper.Failure(GenericError)
        }
    }

    override suspend fun registerDevice(
        userId: String,
        deviceToken: String,
        deviceType: Int,
        provider: PushProvider
    ) = deviceMutex.withReentrantLock {
        SafeApiCall {
            // This when is an expression over the enum, so adding a PushProvider value stops
            // compilation until it is mapped here.
            val providerString = when (provider) {
                PushProvider.BRANELOR -> "branelor"
                PushProvider.ONE_SIGNAL -> "onesignal"
            }
            api.recordDevice(
                userId,
                RecordDeviceRequestBodyDTO(deviceToken, deviceType, providerString)
            )
        }
    }

    /**
     * Runs under the same lock as the logins, so a refresh and a login never replace auth info
     * concurrently.
     */
    override suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthInfo> = authInfoMutex.withReentrantLock {
        val authInfoFromServer = try {
            api.refreshToken(AuthInfoRequestDTO.Token.Refresh(refreshToken))
        } catch (e: Exception) {
            // return@withReentrantLock leaves only the locked block, and withLock still releases
            // the mutex on the way out.
            return@withReentrantLock ResultWrapper.Failure(GenericError)
        }

        if (!authInfoFromServer.isSuccessful) return@withReentrantLock ResultWrapper.Failure(GenericError)

        // Here the body is converted directly instead of going through toResultWrapper. A null
        // body or a null conversion both give GenericError.
        authInfoFromServer.body()
            ?.toAuthInfo()
            ?.let { ResultWrapper.Success(it) }
            ?: ResultWrapper.Failure(GenericError)
    }

    /**
     * Shares deviceMutex with registerDevice, so the two device calls run one at a time.
     */
    override suspend fun updateDeviceToken(
        userId: String,
        token: String
    ) = deviceMutex.withReentrantLock {
        SafeApiCall {
            api.deleteDeviceToken(userId, token)
        }
    }

    override suspend fun requestPhoneVerification(
        phoneNumber: String
    ) = SafeApiCall {
        api.resendPasswordlessCode(AuthorizationCodeDefaults(phoneNumber))
    }

    override suspend fun updateUserEmail(email: String): ResultWrapper<Unit> {
        // The email is sent as a single multipart form field keyed "user[email]".
        val requestBody = MultipartBody.Part.createFormData("user[email]", email)

        val responseFromServer = try {
            api.changePassword(requestBody)
        } catch (e: Exception) {
            return ResultWrapper.Failure(GenericError)
        }

        // Only the status is checked, and the response body is ignored.
        if (!responseFromServer.isSuccessful) {
            return ResultWrapper.Failure(GenericError)
        }
        return ResultWrapper.Success(Unit)
    }

    override suspend fun updateNotificationPreferences(
        preference: UpdateNotificationsPreferenceDTO
    ) = authInfoMutex.withReentrantLock {
        SafeApiCall {
            api.updateNotificationPreferences(
                NotificationPreferenceBodyDTO(
                    NotificationPreferenceDTO(
                        preference.service.value,
                        preference.channel.value,
                        preference.isEnabled
                    )
                )
            )
        }
    }

    override suspend fun updateUser(
        userId: String,
        attributes: UpdateUserDataAttributes
    ) = authInfoMutex.withReentrantLock {
        SafeApiCall {
            api.updateUser(
                userId,
                UpdateUserRequestBody(
                    UpdateUserData(
                        userId,
                        attributes
                    )
                )
            )
        }
    }

    override suspend fun submitContactUserInfo(
        info: VerifyContactUserinfoDTO
    ) = authInfoMutex.withReentrantLock {
        SafeApiCall {
            api.updateContact(
                ContactUserInfoDTO(
                    "phone_number",
                    info.contactValue,
                    info.otpAttempt
                )
            )
        }
    }

    // Any exception from the request or its conversion becomes a generic failure
    private inline fun <T> SafeApiCall(call: () -> Response<T>): ResultWrapper<T> =
        try {
            // Because this function is inline and the lambda is not crossinline, the lambda may
            // call suspend API methods from the enclosing suspend function.
            call().toResultWrapper()
        } catch (e: Exception) {
            ResultWrapper.Failure(GenericError)
        }

    // Runs the block directly when the current coroutine already holds this mutex,
    // otherwise marks the context as holding it and takes the lock
    private suspend inline fun <T> Mutex.withReentrantLock(crossinline block: suspend () -> T): T {
        // A fresh key is built from this mutex on every call, and it is used both to look up and
        // to add the marker.
        val key = MutexKey(this)
        // Mutex from kotlinx is not reentrant, so a nested lock on the same mutex in the same
        // coroutine would suspend forever without this shortcut.
        if (coroutineContext[key] != null) return block()
        // The marker lives in the context only while the block runs. Child coroutines started
        // inside inherit it, so they also skip the lock.
        return withContext(CoroutineContextElement(key)) {
            // withLock releases the mutex even when the block throws or returns early.
            this@withReentrantLock.withLock { block() }
        }
    }
}
