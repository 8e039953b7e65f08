/*
 * Fetches the submission history for the view model's current assignment and publishes it to
 * historyState as SubmissionHistoryUI items in the response's order. A failed response returns
 * early and leaves historyState unchanged.
 */
package app.submit.assignment

import android.support.v4.media.session.c_2
import app.coroutines.Success
import app.helpers.AppDataHelper
import app.responses.SubmissionHistoryResponse
import app.serialization.isFailure
import id.SubmissionDetailUI
import id.SubmissionHistoryUI

class SubmissionHistoryLoader(private val viewModel: SubmitAssignmentArgsViewModel) {
    suspend fun load() {
        val states = viewModel
        val uses = states.submissionHistoryUseCase
        val assignment = states.header.assignment

        val response = uses.execute(assignment.id)

        if (response.isFailure()) {
            return
        }

        // The cast requires every non-failure response to be a Success holding a
        // SubmissionHistoryResponse; anything else throws ClassCastException.
        val updates = (response as Success<*>).result as SubmissionHistoryResponse

        val history = updates.submissionHistory.map { submission ->
            val detail = submission.detail

            val attachments = AppDataHelper.toAttachmentUIs(detail.attachments)

            val detailUI = with(detail) {
                SubmissionDetailUI(status, attachments, comment, grade, feedback, scoreInfo)
            }

            // The date text is the results of two c_2 calls on submission.date joined by " at ".
            val date = with(submission.date) {
                "${c_2.H(this, true)} at ${c_2.J(this)}"
            }

            SubmissionHistoryUI(submission.id, submission.status, detailUI, date)
        }

        viewModel.historyState.value = history
    }
}
