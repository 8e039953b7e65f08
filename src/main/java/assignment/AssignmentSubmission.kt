/*
 * Holds a submission's grade, status and turn-in time as a fixed value. Equality, hashing and the
 * text form all use these three fields, so equal submissions give equal hashes.
 */
package assignment

import app.classroom.SubmissionStatus
import java.util.Calendar

class AssignmentSubmission(val grade: String,
    val status: SubmissionStatus,
    val turnedInAt: Calendar) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentSubmission) return false
        if (grade != other.grade) return false
        if (status != other.status) return false
        // Calendar equality also compares settings such as time zone, so two calendars at the same
        // instant may not match.
        if (turnedInAt != other.turnedInAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = grade.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + turnedInAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssignmentSubmissionUI(grade=$grade, status=$status, turnedInAt=$turnedInAt)"
    }
}
