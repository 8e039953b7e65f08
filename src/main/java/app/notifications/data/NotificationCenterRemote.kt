package app.notifications.data

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.messaging.Announcement
import app.messaging.AnnouncementsList
import app.messaging.Author
import app.messaging.Message
import app.messaging.Messages
import app.messaging.Participant
import app.messaging.Ward
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AnnouncementDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AuthorDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.MessageDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.WardDTO
import retrofit2.Response

/**
 * The notification center's calls as NotificationQuery makes them: pages of announcements
 * ([AnnouncementsList]) and messages ([Messages]), and one announcement or message thread by id, each a
 * [DataResultSuccess] with the app's models or a [DataResultFailure] when the server can't be read.
 */
class NotificationCenterRemote(private val api: NotificationCenterApi) {

    suspend fun queryNotifications(pageSize: Int?, pageToken: String?, filter: String?, version: Int): DataResult =
        call({ api.getAnnouncements(version, pageSize, pageToken, filter) }) { dto ->
            AnnouncementsList(
                announcements = dto.announcements.orEmpty().map { toAnnouncement(it) },
                nextPageToken = dto.nextPageToken.orEmpty(),
                totalPages = dto.pageInfo?.totalPages?.toIntOrNull() ?: 0,
                totalItems = dto.pageInfo?.totalItems?.toIntOrNull() ?: 0,
            )
        }

    suspend fun queryMessages(pageSize: Int?, pageToken: String?, filter: String?, version: Int): DataResult =
        call({ api.getMessages(version, pageSize, pageToken, filter) }) { dto ->
            Messages(
                messages = dto.messages.orEmpty().map { toMessage(it) },
                nextPageToken = dto.nextPageToken.orEmpty(),
                previousPageToken = dto.previousPageToken.orEmpty(),
                totalPages = dto.pageInfo?.totalPages?.toIntOrNull() ?: 0,
                totalItems = dto.pageInfo?.totalItems?.toIntOrNull() ?: 0,
            )
        }

    suspend fun queryAccountNotifications(version: Int, id: String?): DataResult =
        call({ api.getAnnouncement(version, id.orEmpty()) }) { toAnnouncement(it) }

    suspend fun queryAccountMessages(version: Int, chatThreadId: String?): DataResult =
        call({ api.getMessage(version, chatThreadId.orEmpty()) }) { toMessage(it) }

    private suspend fun <T> call(request: suspend () -> Response<T>, map: (T) -> Any): DataResult {
        val response = try {
            request()
        } catch (e: Exception) {
            return DataResultFailure(GenericError)
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) DataResultSuccess(map(body)) else DataResultFailure(GenericError)
    }

    private fun toAnnouncement(dto: AnnouncementDTO) = Announcement(
        id = dto.id.orEmpty(),
        classId = dto.classId.orEmpty(),
        className = dto.className.orEmpty(),
        content = dto.content.orEmpty(),
        author = toAuthor(dto.author),
        wards = dto.wards.orEmpty().map { toWard(it) },
        seen = dto.seen ?: false,
        attachmentCount = dto.attachmentCount ?: 0,
        publishedAt = dto.publishedAt.orEmpty(),
    )

    private fun toMessage(dto: MessageDTO) = Message(
        chatThreadId = dto.chatThreadId.orEmpty(),
        className = dto.className.orEmpty(),
        classId = dto.classId.orEmpty(),
        content = dto.content.orEmpty(),
        author = toAuthor(dto.author),
        wards = dto.wards.orEmpty().map { toWard(it) },
        threadParticipants = dto.threadParticipants.orEmpty().map {
            Participant(it.userId.orEmpty(), it.firstName.orEmpty(), it.lastName.orEmpty())
        },
        seen = dto.seen ?: false,
        attachmentCount = dto.attachmentCount ?: 0,
        publishedAt = dto.publishedAt.orEmpty(),
        unreadCount = dto.unreadCount.orEmpty(),
    )

    private fun toAuthor(dto: AuthorDTO?) =
        Author(dto?.userId.orEmpty(), dto?.avatarUrl.orEmpty(), dto?.firstName.orEmpty(), dto?.lastName.orEmpty())

    private fun toWard(dto: WardDTO) =
        Ward(dto.userId, dto.avatarUrl, dto.firstName, dto.lastName, dto.clientId.orEmpty())
}
