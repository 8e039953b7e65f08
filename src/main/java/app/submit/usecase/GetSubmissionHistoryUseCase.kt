package app.submit.usecase

import app.assignment.AssignmentSubmission
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.submission.SubmissionApi
import com.branelor.submit.assignment.provider.repository.remote.api.models.UpdateSubmissionContentDTO
import app.submit.model.SubmissionHistory
import app.submit.model.SubmissionHistoryEntry
import com.branelor.attachments.provider.domain.models.Attachment
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The submission use cases of the submit screens (the release build merged them): a submission's
 * history from the rooms service, oldest entry first ([invoke]), and turning in a response ([execute]).
 */
class GetSubmissionHistoryUseCase @Inject constructor(private val api: SubmissionApi) {
    constructor(api: SubmissionApi, variant: Int) : this(api) // the release build's variant int (0: history, 1: turn in)

    /** Emits the history of [submissionId] once: null when it could not be loaded. */
    operator fun invoke(submissionId: String): Flow<SubmissionHistory?> = flow { emit(load(submissionId)) }

    /** Turns in [submission] (its response and attachments): [DataResultSuccess], else [DataResultFailure]. */
    suspend fun execute(submission: AssignmentSubmission): DataResult {
        val response = try {
            api.updateContent(submission.id, UpdateSubmissionContentDTO(submission.id, submission.content, submission.attachments))
        } catch (e: Exception) {
            return DataResultFailure(e)
        }
        return if (response.isSuccessful) DataResultSuccess(Unit) else DataResultFailure(GenericError)
    }

    private suspend fun load(submissionId: String): SubmissionHistory? {
        val response = try {
            api.getSubmissionHistory(submissionId)
        } catch (e: Exception) {
            return null
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return null
        val entries = body.submissionHistories.orEmpty().map { dto ->
            val message = dto.message
            SubmissionHistoryEntry(
                id = dto.id.orEmpty(),
                historyType = dto.historyType.orEmpty(),
                action = message?.action.orEmpty(),
                status = message?.status.orEmpty(),
                author = message?.author.orEmpty(),
                content = message?.content.orEmpty(),
                feedback = message?.feedback.orEmpty(),
                attachments = message?.attachments.orEmpty().map {
                    Attachment(id = it.id.orEmpty(), publicUrl = it.url.orEmpty(), fileName = it.fileName.orEmpty(),
                        mimeType = it.mimeType.orEmpty(), altText = it.altText.orEmpty(), isFlagged = it.isFlagged)
                },
                createdAt = dto.createdAt.orEmpty(),
            )
        }.sortedBy { it.createdAt }
        return SubmissionHistory(body.submissionId ?: submissionId, entries)
    }
}
