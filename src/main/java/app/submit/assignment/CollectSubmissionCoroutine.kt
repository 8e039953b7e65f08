package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectSubmission(
    fragment: ViewAssignmentFragment,
) {
    fragment.getViewModel().getAuthFlow().collect(AssignmentMessageCollector(fragment, 1))
}
