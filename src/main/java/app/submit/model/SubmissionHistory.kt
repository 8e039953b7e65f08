package app.submit.model

import app.helpers.AppDataHelper
import app.submit.history.SubmissionHistoryDetails
import app.submit.history.SubmissionHistoryItem
import app.submit.history.SubmissionHistoryStatus
import app.submit.history.SubmissionHistoryType
import app.submit.history.model.SubmissionHistoryAction
import com.branelor.attachments.provider.domain.models.Attachment
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A submission's history, oldest entry first. */
data class SubmissionHistory(val submissionId: String, val history: List<SubmissionHistoryEntry>)

/** One entry of a submission's history, as the server sends it (names of its kind, status and action). */
data class SubmissionHistoryEntry(
    val id: String,
    val historyType: String,
    val action: String,
    val status: String,
    val author: String,
    val content: String,
    val feedback: String,
    val attachments: List<Attachment>,
    val createdAt: String,
) {
    /**
     * The entry as the history list shows it. A student's submission entry is "submitted" when it is
     * the first one ([isFirst]) and "resubmitted" after that; other entries keep the status sent.
     */
    fun toHistoryItemUI(isFirst: Boolean): SubmissionHistoryItem {
        val kind = enumOr(historyType, SubmissionHistoryType.UNSPECIFIED)
        val status = when (kind) {
            SubmissionHistoryType.SUBMISSION -> if (isFirst) SubmissionHistoryStatus.SUBMITTED else SubmissionHistoryStatus.RESUBMITTED
            else -> enumOr(status, SubmissionHistoryStatus.UNKNOWN)
        }
        return SubmissionHistoryItem(
            id = id,
            kind = kind,
            createdAt = displayDate(createdAt),
            details = SubmissionHistoryDetails(
                author = author,
                message = content.ifEmpty { feedback },
                attachments = attachments.map { AppDataHelper.toAttachmentUI(it) },
                status = status,
                action = enumOr(action, SubmissionHistoryAction.UNKNOWN),
            ),
        )
    }

    private companion object {
        inline fun <reified E : Enum<E>> enumOr(name: String, default: E): E =
            enumValues<E>().firstOrNull { it.name == name } ?: default

        /** "Mar 4, 2026 at 3:05 PM" in the device's language, the text as sent when it is no ISO date-time. */
        fun displayDate(iso: String): String = runCatching {
            OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a", Locale.getDefault()))
        }.getOrDefault(iso)
    }
}
