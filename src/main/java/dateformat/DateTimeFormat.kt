package dateformat

/**
 * The date and time patterns of a region's format ([GbDateTimeFormat], [MxDateTimeFormat]): the base those data
 * classes override (the release build filed them under its shared base class).
 */
abstract class DateTimeFormat : FormatChoice() {
    abstract val timeFormatPattern: String
    abstract val dayMonthAndYearPattern: String
    abstract val dayAndMonthNamePattern: String
    abstract val fullWeekDatePattern: String
    abstract val weekStartDay: String
    abstract val dayAndMonthPattern: String
    abstract val streamsDateTimePattern: String
    /** The date with its time in words; only some regions have one. */
    open val fullDateTimePattern: String? get() = null
}
