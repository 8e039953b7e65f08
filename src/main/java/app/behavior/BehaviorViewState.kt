package app.behavior

import com.branelor.pbis.behavior.ClassSummary

data class BehaviorViewState(
    val viewStatus: ViewStatus = ViewStatus.Loading,
    val rewardsList: List<BehaviorRecord> = emptyList(),
    val student: ClassSummary? = null,
    val notes: List<BehaviorRecord> = emptyList(),
    val incentiveList: List<BehaviorIncentive> = emptyList(),
    val translated: Boolean = false
) {
    override fun toString(): String =
        "ViewState(viewStatus=$viewStatus, rewardsList=$rewardsList, student=$student, notes=$notes, " +
            "incentiveList=$incentiveList, translated=$translated)"
}
