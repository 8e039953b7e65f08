package rooms

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.model3.RoomsUser
import com.branelor.rooms.info.provider.repository.remote.api.models.RoomsInfoDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * The signed-in user's rooms profile ([RoomsUser]): fetched from the rooms service ([RoomsUserApi]) and kept in
 * [config]'s store ([RoomsUserStore.state]) until [clear]. GetRoomsUserUseCase (app.layout.ConfigHolder, kind 10)
 * follows that store and, while it is empty, has the profile fetched ([FetchBlock]).
 */
class RoomRepository(private val api: RoomsUserApi, val config: RoomsUserConfig = RoomsUserConfig()) {

    /** Fetches the profile; on success it is stored (and handed back), else the failure is. */
    suspend fun fetchRoomsUser(): DataResult = try {
        val response = api.getRoomsUser()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val user = toRoomsUser(body)
            config.database.state.value = user
            DataResultSuccess(user)
        } else {
            DataResultFailure(GenericError)
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        DataResultFailure(GenericError)
    }

    /** Forgets the stored profile (sign-out). */
    fun clear() {
        config.database.state.value = null
    }

    private fun toRoomsUser(dto: RoomsInfoDTO): RoomsUser {
        val firstName = dto.firstName.orEmpty()
        val lastName = dto.lastName.orEmpty()
        return RoomsUser(
            userId = dto.userId.orEmpty(),
            id = dto.id ?: 0,
            active = dto.active ?: false,
            districtId = dto.districtId.orEmpty(),
            clientId = dto.clientId.orEmpty(),
            initials = listOfNotNull(firstName.firstOrNull(), lastName.firstOrNull()).joinToString(""),
            firstName = firstName,
            lastName = lastName,
            email = dto.email.orEmpty(),
            avatarUrl = dto.avatarUrl.orEmpty(),
            updatedAt = dto.updatedAt.orEmpty(),
            archivedAt = dto.archivedAt.orEmpty(),
            timeZone = dto.timeZone.orEmpty(),
            notificationPreferences = dto.notificationPreferences.orEmpty(),
            phoneNumber = dto.phoneNumber.orEmpty(),
            phoneNumberVerifiedAt = dto.phoneNumberVerifiedAt.orEmpty(),
        )
    }
}

/** Where the rooms profile is kept ([database]). */
class RoomsUserConfig(val database: RoomsUserStore = RoomsUserStore())

/** The stored rooms profile ([state]: the [RoomsUser], null while none is stored). */
class RoomsUserStore {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}
