/*
 * A student's point balance within one course, keyed by course id.
 */
package app.pbis

data class CourseBalance(
    val balance: Int,
    val courseId: String
)
