/*
 * A student's profile with global and per-course balances; every field has a default, so
 * PbisStudent() is blank.
 */
package app.pbis

data class PbisStudent(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val userId: String = "",
    val id: Int = 0,
    val globalBalance: Int = 0,
    val incentives: List<PbisIncentive> = emptyList(),
    val balanceByCourse: List<CourseBalance> = emptyList()
)
