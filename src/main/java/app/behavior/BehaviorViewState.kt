/*
 * Holds the behavior screen's state as one immutable value: a load status, reward records, notes,
 * incentives, the selected student and a translation flag, defaulting to loading with empty lists.
 */
package app.behavior

import app.behavior.models.ClassSummary
import app.behavior.models.RewardDto as BehaviorRecord
import app.pbis.PbisIncentive as BehaviorIncentive

data class BehaviorViewState(
    val viewStatus: ViewStatus = ViewStatus.Loading,
    val rewardsList: List<BehaviorRecord> = emptyList(),
    val student: ClassSummary? = null,
    val notes: List<BehaviorRecord> = emptyList(),
    val incentiveList: List<BehaviorIncentive> = emptyList(),
    val translated: Boolean = false
) {
    /**
     * Prints under the label ViewState, not the class name.
     */
    override fun toString(): String =
        "ViewState(viewStatus=$viewStatus, rewardsList=$rewardsList, student=$student, notes=$notes, " +
            "incentiveList=$incentiveList, translated=$translated)"
}
