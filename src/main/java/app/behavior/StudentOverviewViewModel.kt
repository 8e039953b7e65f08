/*
 * Holds the student overview screen's state: the student's point balances, the class's rewards and
 * a flag choosing global or per-class points. syncOverview fetches the current section's rewards
 * and publishes the student summary and reward list in overviewState, and rewards and totalPoints
 * derive from that state. A reload happens only when setStudentInformationAndEvents sees a new
 * student id.
 */
package app.behavior

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.behavior2.BehaviorNoteSender
import app.behavior2.StudentRoomLoader
import app.classes.ClassesViewModel
import app.auth.GetAuthUserUseCase
import app.rooms.settings.RoomsFeatureFlags
import app.serialization.mapData
import app.ui.PagedViewModel
import app.ward.WardSelectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.behavior.models.ClassSummary
import app.behavior.models.RewardDto
import app.behavior.models.StudentRewardSlot
import app.model3.Ward
import app.pbis.PbisRewards
import app.serialization.unwrap

@HiltViewModel
internal class StudentOverviewViewModel @Inject constructor(
    val analytics: Analytics,
    val classesRepository: ClassesViewModel,
    val fetchRewardsUseCase: StudentRoomLoader,
    sendNoteAsMessageUseCase: BehaviorNoteSender,
    flagManager: RoomsFeatureFlags,
    getAuthUser: GetAuthUserUseCase,
    getCurrentWardUseCase: WardSelectionUseCase
) : PagedViewModel() {

    /**
     * Starts from the feature setting for global behaviour points.
     */
    val mutableFlag: MutableStateFlow<Boolean> = MutableStateFlow(flagManager.isBehaviorGlobalPointsEnabled)

    /**
     * Starts as its opposite, so class-only points apply when global points are off.
     */
    val flag: MutableStateFlow<Boolean> = MutableStateFlow(!mutableFlag.value)

    internal val flagStateFlow: StateFlow<Boolean> = flag

    /** Whether only this class's points show (the behaviour filter), the name the filter dialog sets [flag] under. */
    val showOnlyThisClass: MutableStateFlow<Boolean> get() = flag

    /**
     * Read once at creation: the part after the last colon of the room id, so "a:b:42" gives "42".
     */
    internal val classId: String =
        classesRepository.uiState.value.data.roomId.split(":").last()

    /**
     * Emits once all three sources have produced a value, but only the ward's full name is kept;
     * no ward gives an empty string.
     */
    val systemTeacherFlow: StateFlow<String> = combine(
        getAuthUser().mapData(),
        getCurrentWardUseCase.observeWards(),
        classesRepository.uiState,
    ) { _, ward, _ ->
        ward?.fullName.orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Eagerly started, so it is null until the user flow first emits.
     */
    internal val userState = getAuthUser().mapData()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun loadPages(): BehaviorViewState = BehaviorViewState()

    /** The overview shown: the student with the point balances and the class's rewards ([syncOverview] loads it). */
    internal val overviewState = MutableStateFlow(BehaviorViewState())

    /** The student whose overview is shown: the current ward. */
    val studentFlow: Flow<Ward?> = getCurrentWardUseCase.observeWards()

    private var currentStudentId: String? = null

    /** The shown student changed: its overview is loaded again. */
    fun setStudentInformationAndEvents(student: Ward?) {
        // A repeated id skips the reload; since the field starts null, a first call with a null
        // student loads nothing.
        if (student?.userId == currentStudentId) return
        currentStudentId = student?.userId
        syncOverview()
    }

    /** The rewards of the class the student can redeem, and the student's points (global or in this class). */
    val rewards: Flow<List<RewardDto>> = overviewState.map { it.rewardsList }
    /**
     * Empty until a student is loaded; with the flag on and no entry for classId it shows 0.
     */
    val totalPoints: Flow<String> = combine(overviewState, flag) { state, onlyThisClass ->
        val student = state.student ?: return@combine ""
        if (!onlyThisClass) student.globalBalance.toString()
        else (student.balanceByCourse.find { it.courseId == classId }?.balance ?: 0).toString()
    }

    /** Loads the student's overview and the class's rewards (a reward is redeemable when the class balance covers it). */
    fun syncOverview() {
        viewModelScope.launch {
            // Unlike LoadRewardsLambda, this keeps the current student and rewards while loading.
            overviewState.update { it.copy(viewStatus = ViewStatus.Loading) }
            // A null result ends the load as Loaded, with the previous data left in place.
            val rewards = fetchRewardsUseCase.loadRoomsForStudent(classesRepository.uiState.value.data.sectionId).unwrap() as PbisRewards?
            if (rewards == null) {
                overviewState.update { it.copy(viewStatus = ViewStatus.Loaded) }
                return@launch
            }
            val overview = rewards.studentOverview
            val student = ClassSummary(
                id = overview.userId,
                photoUri = overview.avatarUrl,
                studentName = "${overview.firstName} ${overview.lastName}",
                globalBalance = overview.globalBalance,
                balanceByCourse = overview.balanceByCourse.map { StudentRewardSlot(courseId = it.courseId, balance = it.balance) },
            )
            // Redeemability uses the class balance, not the global one: with 8 class points a
            // 10-point reward is not redeemable even with 50 global points.
            val balance = student.balanceByCourse.find { it.courseId == classId }?.balance ?: 0
            val rewardList = rewards.pbisIncentives.filter { it.type == "INCENTIVE_REWARD" }.map {
                RewardDto(pointValue = it.value, redeemable = balance >= it.value, title = it.title, id = it.id, imageUri = "${it.icon}.png")
            }
            // incentiveList is not set here and keeps its prior value.
            overviewState.update { it.copy(viewStatus = ViewStatus.Loaded, rewardsList = rewardList, student = student) }
        }
    }
}
