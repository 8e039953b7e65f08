package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectMessages(
    fragment: ViewAssignmentFragment,
) {
    fragment.getViewModel().getRefreshFlowView().collect(AssignmentMessageCollector(fragment, 0))
}
