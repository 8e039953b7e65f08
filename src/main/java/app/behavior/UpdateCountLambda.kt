/*
 * Sets the reward count text from the current page state, using the student's balance in the view
 * model's class or the global balance.
 */
package app.behavior

import app.binding.views.RewardCountContainerBinding
import com.branelor.pbis.behavior.StudentOverviewFragment

// Shows the balance for the current class or the global balance
class UpdateCountLambda(
    private val fragment: StudentOverviewFragment,
    val binding: RewardCountContainerBinding
) {

    operator fun invoke(filterByClass: Boolean) {
        val currentState = fragment.viewModel.pagesState.value as BehaviorViewState
        val student = currentState.student

        binding.count.text = if (filterByClass) {
            // With no student, or with no entry for classId, the count is blank rather than 0.
            student?.balanceByCourse
                ?.find { it.courseId == fragment.viewModel.classId }
                ?.balance?.toString() ?: ""
        } else {
            student?.globalBalance?.toString() ?: ""
        }
    }
}
