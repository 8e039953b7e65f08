/*
 * Models a question answered with a date, a time or both, as chosen by dateTimeType, and offers a
 * helper that formats a time zone offset.
 */
package form.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateTimeQuestion(
    questionId: Int,
    pageId: Int,
    order: Int,
    title: String,
    description: String,
    val dateTimeType: String,
    required: Boolean
) : QuestionItem(
    questionId,
    title,
    description,
    required,
    pageId,
    false,
    order
) {
    var dateAnswer: String = ""
    var timeAnswer: String = ""

    /**
     * "date" needs only dateAnswer and "time" only timeAnswer; any other type value needs both
     * non-blank, so having only a date leaves it unanswered.
     */
    override fun isAnswered(): Boolean = when (dateTimeType) {
        "date" -> !dateAnswer.isBlank()
        "time" -> !timeAnswer.isBlank()
        else   -> !dateAnswer.isBlank() && !timeAnswer.isBlank()
    }
    override fun isMissingRequired(): Boolean = required && !isAnswered()

    companion object {
        // The formatter keeps the default time zone, so the "Z" pattern prints the device's
        // current offset, such as +0100; the UTC calendar only supplies the current instant.
        fun timeZoneOffset(): String {
            val timeZone = TimeZone.getTimeZone("UTC")
            val mCal = Calendar.getInstance(timeZone, Locale.getDefault())
            val sdf = SimpleDateFormat("Z", Locale.getDefault())
            return sdf.format(mCal.time)
        }
    }
}
