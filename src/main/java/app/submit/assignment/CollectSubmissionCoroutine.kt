/*
 * Feeds authFlow values, cast to message id strings, to the collector that schedules the worker.
 */
package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectSubmission(
    fragment: ViewAssignmentFragment,
) {
    fragment.viewModel.authFlow.collect(AssignmentMessageCollector(fragment, 1))
}
