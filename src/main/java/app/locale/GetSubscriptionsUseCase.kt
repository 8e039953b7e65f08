package app.locale

import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.auth.GetAuthUserUseCase
import app.model2.Subscription
import app.model2.Subscriptions
import app.ui.AuthMapper
import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.SubscriptionDTO
import manager.ManagerFunctions

/**
 * The "get subscriptions" use case: the products the school (the signed-in user's client, else the app's client,
 * [ManagerFunctions.getSchoolId]) subscribes to, as the server lists them (clients/{id}/subscriptions): media, rooms and
 * the mobile app's config (each enabled when mobile_enabled), and the others. [Success] with [Subscriptions], else [Error].
 */
class GetSubscriptionsUseCase(
    private val api: AuthApi,
    private val client: ManagerFunctions,
    private val mapper: AuthMapper,
    private val getAuthUser: GetAuthUserUseCase,
) {
    suspend operator fun invoke(): WorkScheduler {
        val response = try {
            api.getSubscriptions(getAuthUser.currentUser()?.clientId?.takeIf { it > 0 } ?: client.getSchoolId())
        } catch (e: Exception) {
            return Error()
        }
        if (!response.isSuccessful) return Error()
        val subscriptions = response.body()?.subscriptions.orEmpty()
        fun named(name: String) = subscriptions.find { it.name == name }
        fun settingsOf(dto: SubscriptionDTO?): Map<String, Boolean> = dto?.settings?.let { mapper.toSettingsMap(it) } ?: emptyMap()
        val media = named("media").let { Subscription(it?.mobileEnabled ?: false, settingsOf(it)) }
        val rooms = named("rooms").let { Subscription(it?.mobileEnabled ?: false, settingsOf(it)) }
        val config = named("mobile_school_app").let { Subscription(it?.mobileEnabled ?: false, settingsOf(it)) }
        val others = subscriptions
            .filter { it.name != null && it.name != "media" && it.name != "rooms" && it.name != "mobile_school_app" }
            .map { Subscription(false, settingsOf(it)) }
        return Success(Subscriptions(media, rooms, config, ArrayList(others)))
    }
}
