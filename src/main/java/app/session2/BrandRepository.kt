package app.session2

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.pbis.CourseBalance
import app.pbis.PbisIncentive
import app.pbis.PbisStudent
import app.pbis.api.BehaviorApi
import com.branelor.pbis.provider.repository.remote.api.models.IncentiveDTO

/**
 * The behaviour (PBIS) repository the student overview loads from (StudentRoomLoader, under the names it
 * calls): a student's overview with the points balances, and a class's incentives. Each call gives
 * [Success] with the result, or [DefaultLazyHolder] when the call fails.
 */
class BrandRepository(private val api: BehaviorApi) {

    /** The student's overview ([PbisStudent]): who it is and the points balance, overall and by class. */
    suspend fun fetchBrandRooms(studentId: Any): LazyHolder = try {
        val userId = (studentId as? Number)?.toInt() ?: studentId.toString().toInt()
        val response = api.getBehaviorStudent(userId)
        val student = response.body()?.student
        if (!response.isSuccessful || student == null) {
            DefaultLazyHolder()
        } else {
            Success(
                PbisStudent(
                    firstName = student.firstName.orEmpty(),
                    lastName = student.lastName.orEmpty(),
                    email = student.email.orEmpty(),
                    avatarUrl = student.avatarUrl.orEmpty(),
                    userId = student.userId.orEmpty(),
                    id = student.id ?: 0,
                    globalBalance = student.globalBalance ?: 0,
                    balanceByCourse = student.balanceByCourse.orEmpty()
                        .map { CourseBalance(balance = it.balance ?: 0, courseId = it.courseId.orEmpty()) },
                )
            )
        }
    } catch (e: Exception) {
        DefaultLazyHolder()
    }

    /** The class's incentives (a list of [PbisIncentive]): positive, negative and rewards, typed by their list. */
    suspend fun fetchStudentRooms(classId: String): LazyHolder = try {
        val response = api.getClassIncentives(classId)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            DefaultLazyHolder()
        } else {
            Success(
                body.positiveIncentives.orEmpty().map { it.toIncentive("INCENTIVE_POSITIVE") } +
                    body.negativeIncentives.orEmpty().map { it.toIncentive("INCENTIVE_NEGATIVE") } +
                    body.rewardIncentives.orEmpty().map { it.toIncentive("INCENTIVE_REWARD") }
            )
        }
    } catch (e: Exception) {
        DefaultLazyHolder()
    }

    private fun IncentiveDTO.toIncentive(kind: String) = PbisIncentive(
        id = id.orEmpty(),
        title = title.orEmpty(),
        className = className.orEmpty(),
        value = value ?: 0,
        type = kind,
        icon = icon.orEmpty(),
        createdAt = createdAt.orEmpty(),
    )
}
