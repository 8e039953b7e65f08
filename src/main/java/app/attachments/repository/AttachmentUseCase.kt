package app.attachments.repository

import app.bridge.ContentWrapper
import app.mapping.toPayloadMapper
import com.branelor.attachments.provider.domain.models.Attachment
import java.io.File

class AttachmentUseCase(
    private val repository: ContentWrapper
) {

    suspend fun sendAttachment(serverId: String, attachment: Attachment) =
        toPayloadMapper(repository.dataSource.createAttachment(serverId, attachment))

    suspend fun uploadFile(serverId: String, file: File, intent: String) =
        toPayloadMapper(repository.dataSource.uploadFile(serverId, file, intent))

    suspend fun fetchAttachments(serverId: String, passId: List<String>) =
        toPayloadMapper(repository.dataSource.sendEvents(serverId, passId))
}
