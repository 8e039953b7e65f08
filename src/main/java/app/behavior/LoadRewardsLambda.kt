/*
 * Loads a student's rewards for the current class into the view model's page state. It sets
 * Loading and fetches the rewards for the class's section. It then either builds the student
 * summary and reward list and publishes them as Loaded, or marks the page Loaded and emits an
 * error message. The balance under the view model's classId decides which rewards are redeemable.
 */
package app.behavior

import app.behavior.models.ClassSummary
import app.behavior.models.RewardDto
import app.behavior.models.StudentRewardSlot
import app.chat.model2.ClassesUiState
import app.core.orZero
import app.serialization.asSuccess
import app.serialization.dataOrNull
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadRewardsLambda(
    private val viewModel: StudentOverviewViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Replaces the whole state, so any earlier student and rewards are cleared while loading.
        viewModel.pagesMutable.update { BehaviorViewState(viewStatus = ViewStatus.Loading) }

        viewModel.classesRepository.currentClass.value.classInfo.let { classInfo ->
            val loadPbisResult = viewModel.fetchRewardsUseCase.loadRoomsForStudent(classInfo.sectionId)
            // A failed load yields null here and takes the error branch.
            val pbisRewards = loadPbisResult.dataOrNull()

            if (pbisRewards != null) {
                val overview = pbisRewards.studentOverview
                val student = ClassSummary(
                    id = overview.userId,
                    photoUri = overview.avatarUrl,
                    studentName = "${overview.firstName} ${overview.lastName}",
                    globalBalance = overview.globalBalance,
                    balanceByCourse = overview.balanceByCourse.map {
                        StudentRewardSlot(
                            courseId = it.courseId,
                            balance = it.balance
                        )
                    }
                )

                // Balance entry for the current class
                val studentCourseRecord = student.balanceByCourse
                    .find { it.courseId == viewModel.classId }

                // With no entry for this class the balance is zero.
                val currentBalance = studentCourseRecord?.balance.orZero()

                // Only INCENTIVE_REWARD incentives are kept; with a balance of 12 a 10-point
                // reward is redeemable and a 15-point one is not.
                val rewards = pbisRewards.pbisIncentives
                    .filter { it.type == "INCENTIVE_REWARD" }
                    .map {
                        RewardDto(
                            pointValue = it.value,
                            redeemable = currentBalance >= it.value,
                            title = it.title,
                            id = it.id,
                            imageUri = "${it.icon}.png",
                        )
                    }

                // Copies the Loading state set above, so fields not named here keep their
                // defaults.
                viewModel.pagesMutable.update {
                    it.copy(
                        viewStatus = ViewStatus.Loaded,
                        rewardsList = rewards,
                        student = student,
                        incentiveList = emptyList().asSuccess(),
                    )
                }
            } else {
                // Leaves Loading before the error is emitted, so the loading state ends on failure
                // too.
                viewModel.pagesMutable.update { it.copy(viewStatus = ViewStatus.Loaded) }
                viewModel.errorsMutable.emit(ClassesUiState(ShowErrorMessage(R.string.student_overview_error), false))
            }
        }
    }
}
