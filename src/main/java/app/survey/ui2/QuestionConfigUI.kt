/*
 * Holds per-question settings; hasDate and hasTime are derived once, at construction, from
 * dateTimeType.
 */
package app.survey.ui2

data class QuestionConfigUI(
    val description: String,
    val requiredAnswer: Boolean,
    val characterNoLimit: Int,
    val dateTimeType: DateTimeType,
    val dropdown: Boolean,
    val leftLabel: String,
    val rightLabel: String,
    val questionQuantity: Int,
    val upperBound: Int
) {
    val hasDate = dateTimeType == DateTimeType.DATE || dateTimeType == DateTimeType.DATE_TIME
    /**
     * DATE_TIME makes both flags true, TIME sets only hasTime, DATE only hasDate.
     */
    val hasTime = dateTimeType == DateTimeType.TIME || dateTimeType == DateTimeType.DATE_TIME
}
