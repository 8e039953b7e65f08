package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The school's feature flags for the rooms product: the client's mobile settings as a map of flag names to values
 * (flagged_messages, enabled_behavior, forms_enabled, chat_max_participants...), which FeatureFlagRepository
 * caches in the local settings store.
 */
interface FlagsApi {
    @GET("api/v1/clients/{clientId}/mobile_settings")
    suspend fun getFlags(@Path("clientId") clientId: Int): Response<Map<String, Any?>>
}
