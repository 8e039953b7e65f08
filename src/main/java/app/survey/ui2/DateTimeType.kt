package app.survey.ui2

/** What a date-time question asks for (its config's date_time_type, upper-cased). */
enum class DateTimeType {
    UNKNOWN,
    DATE,
    TIME,
    DATE_TIME,
}
