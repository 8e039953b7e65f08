package com.google.android.gms.internal.measurement

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model.CachedDevice
import app.notifications.NotificationGroup
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The notification device's remote source (release-build short name N1_2; app.sync5.SyncRepository's remote):
 * registers this device for push notifications ([n]), loads the school's notification groups ([r]) and mutes
 * ([C]) / unmutes ([E]) a group for the device, through the app's notification device API
 * ([NotificationDeviceApi]). Each answer is a [DataResult]: the data on success, else the failure
 * (the HTTP status, or the exception).
 */
class N1_2(private val api: NotificationDeviceApi) {

    /** Registers (or updates) this device: its push [token], [platform] and [appName]; the server's device. */
    suspend fun n(token: String, platform: String, appName: String): DataResult =
        call({ api.updateDevice(NotificationDeviceBody(token, platform, appName)) }) { CachedDevice(it.id) }

    /** The notification groups of the school (organization) [orgId]; a group muted for this user comes checked (as SyncRepository marks it). */
    suspend fun r(orgId: Long): DataResult =
        call({ api.getNotificationGroups(orgId) }) { body ->
            body.groups.map { NotificationGroup(name = it.name.orEmpty(), schoolId = it.organizationId ?: orgId, id = it.id, isChecked = it.muted) }
        }

    /** Mutes the group [groupId] (named [groupName]) of the school [orgId] for this device. */
    suspend fun C(orgId: Long, groupId: Long, groupName: String): DataResult =
        call({ api.muteGroup(orgId, groupId, MuteGroupBody(groupName)) }) { }

    /** Unmutes the group [groupId] of the school [orgId] for the device [deviceId]. */
    suspend fun E(orgId: Long, groupId: Long, deviceId: Long): DataResult =
        call({ api.unmuteGroup(orgId, groupId, deviceId) }) { }

    private suspend fun <T, R> call(request: suspend () -> Response<T>, map: (T) -> R): DataResult =
        try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && (body != null || response.code() == 204)) {
                @Suppress("UNCHECKED_CAST")
                DataResultSuccess(map(body as T))
            } else {
                DataResultFailure(response.code())
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            DataResultFailure(e)
        }
}

/** The app's notification device API (Retrofit), served by the school's server (stubs/schoolserver/SchoolServer.kt). */
interface NotificationDeviceApi {
    @PUT("api/v1/notification_devices")
    suspend fun updateDevice(@Body body: NotificationDeviceBody): Response<NotificationDeviceDTO>

    @GET("api/v1/organizations/{org_id}/notification_groups")
    suspend fun getNotificationGroups(@Path("org_id") orgId: Long): Response<NotificationGroupsDTO>

    @POST("api/v1/organizations/{org_id}/notification_groups/{group_id}/mute")
    suspend fun muteGroup(@Path("org_id") orgId: Long, @Path("group_id") groupId: Long, @Body body: MuteGroupBody): Response<Unit>

    @DELETE("api/v1/organizations/{org_id}/notification_groups/{group_id}/mute/{device_id}")
    suspend fun unmuteGroup(@Path("org_id") orgId: Long, @Path("group_id") groupId: Long, @Path("device_id") deviceId: Long): Response<Unit>
}

data class NotificationDeviceBody(
    @SerializedName("token") val token: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("app_name") val appName: String,
)

data class NotificationDeviceDTO(@SerializedName("id") val id: Long = 0L)

data class NotificationGroupDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("organization_id") val organizationId: Long? = null,
    @SerializedName("muted") val muted: Boolean = false,
)

data class NotificationGroupsDTO(@SerializedName("notification_groups") val groups: List<NotificationGroupDTO> = emptyList())

data class MuteGroupBody(@SerializedName("name") val name: String)
