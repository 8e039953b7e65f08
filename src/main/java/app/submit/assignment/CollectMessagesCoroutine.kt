/*
 * Feeds every refreshFlowView value to the form-result collector, suspending while it collects.
 */
package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectMessages(
    fragment: ViewAssignmentFragment,
) {
    fragment.viewModel.refreshFlowView.collect(AssignmentMessageCollector(fragment, 0))
}
