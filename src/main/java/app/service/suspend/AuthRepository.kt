package app.service.suspend

import app.model2.AuthInfo
import app.model2.MobileSettings
import app.model2.Subscriptions
import app.model2.TermsOfUse
import app.model2.UpdateNotificationsPreferenceDTO
import app.model2.VerifyContactUserinfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserDataAttributes
import common.ResultWrapper
import model.PushProvider

/** The sign-in service's calls ([AuthRepositoryImpl] makes them through AuthApi). */
interface AuthRepository {
    suspend fun fetchUser(userId: String): ResultWrapper<Unit>
    suspend fun fetchMobileSettings(schoolId: Int): ResultWrapper<MobileSettings>
    suspend fun fetchNotificationSettings(schoolId: Int): ResultWrapper<Subscriptions>
    suspend fun fetchTermsOfUse(): ResultWrapper<TermsOfUse>
    suspend fun fetchSettingsList(): ResultWrapper<List<String>>
    suspend fun loginWithPassword(username: String, password: String, subdomain: String): ResultWrapper<AuthInfo>
    suspend fun loginWithAuthorizationCode(contactValue: String, otpAttempt: String): ResultWrapper<AuthInfo>
    suspend fun registerDevice(userId: String, deviceToken: String, deviceType: Int, provider: PushProvider): ResultWrapper<Unit>
    suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthInfo>
    suspend fun updateDeviceToken(userId: String, token: String): ResultWrapper<Unit>
    suspend fun requestPhoneVerification(phoneNumber: String): ResultWrapper<Unit>
    suspend fun updateUserEmail(email: String): ResultWrapper<Unit>
    suspend fun updateNotificationPreferences(preference: UpdateNotificationsPreferenceDTO): ResultWrapper<Unit>
    suspend fun updateUser(userId: String, attributes: UpdateUserDataAttributes): ResultWrapper<Unit>
    suspend fun submitContactUserInfo(info: VerifyContactUserinfoDTO): ResultWrapper<Unit>
}
