package app.attachments.repository

import app.bridge.ContentWrapper
import app.mapping.toPayloadMapper
import com.branelor.attachments.provider.domain.models.Attachment
import java.io.File

/**
 * Thin wrapper: every method forwards to the repository and passes the result through
 * toPayloadMapper, adding no other logic.
 */
class AttachmentUseCase(
    private val repository: ContentWrapper
) {
    constructor(repository: ContentWrapper, variant: Int) : this(repository) // the release build's variant int (0: delete, 1: upload, 2: upload to AWS)

    suspend fun uploadAttachment(serverId: String, attachment: Attachment) =
        toPayloadMapper(repository.createAttachment(serverId, attachment))

    suspend fun uploadFile(serverId: String, file: File, intent: String) =
        toPayloadMapper(repository.uploadFile(serverId, file, intent))

    /**
     * The passId list goes to sendEvents as given, so an empty list still makes the repository
     * call.
     */
    suspend fun deleteAttachments(serverId: String, passId: List<String>) =
        toPayloadMapper(repository.sendEvents(serverId, passId))

    // The view models also call the use case itself (chat2: uploadAttachmentUseCase(section, attachment), uploadFileToAWSUseCase(url, file, type)).
    suspend operator fun invoke(serverId: String, attachment: Attachment) = uploadAttachment(serverId, attachment)

    /**
     * The invoke overloads differ only by parameter types, so passing an Attachment or a File
     * decides which upload runs.
     */
    suspend operator fun invoke(serverId: String, file: File, intent: String) = uploadFile(serverId, file, intent)
}
