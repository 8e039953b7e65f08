package app.utils

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import extensions.isValidColorCode

/** Null-safe checks and conversions of strings, numbers and lists used throughout the app. */
object StringUtils {

    /** The part of [value] after the last [delimiter] (an id's last segment: "123" of "room:123"); [value] without one. */
    @JvmStatic
    fun extractSegment(value: String, delimiter: String): String = value.substringAfterLast(delimiter)

    /** Formats [date] with [pattern] in the language of [localeCode] ("" when there is no date). */
    @JvmStatic
    fun formatDate(date: TemporalAccessor?, pattern: String, localeCode: String?): String {
        if (date == null) return ""
        val locale = if (localeCode.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(localeCode)
        return DateTimeFormatter.ofPattern(pattern, locale).format(date)
    }

    /** A school/section id, 0 when missing. */
    @JvmStatic
    fun formatId(id: Long?): Long = id ?: 0L

    @JvmStatic
    fun hasContent(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun hasText(value: String?): Boolean = !value.isNullOrEmpty()

    /** Whether [value] is a colour code ("#RRGGBB" or "#AARRGGBB"), as the forms' brand colours are checked. */
    @JvmStatic
    fun isValidColor(value: String?): Boolean = value.isValidColorCode()

    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun hasValue(value: Int?): Boolean = value != null && value > 0

    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(count: Int?): Boolean = count == null || count == 0

    /** True for a real string resource id (errors are reported by resource; 0 means none). */
    @JvmStatic
    fun isErrorResource(resId: Int?): Boolean = resId != null && resId != 0

    @JvmStatic
    fun isListEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrBlank(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** True when [list] holds exactly one element (one attachment: "Download" rather than "Download all"). */
    @JvmStatic
    fun isSingle(list: Collection<*>): Boolean = list.size == 1

    @JvmStatic
    fun isNullOrZero(value: Int?): Boolean = value == null || value == 0

    @JvmStatic
    fun isPositive(value: Int?): Boolean = value != null && value > 0

    @JvmStatic
    fun isNotPositive(value: Int?): Boolean = !isPositive(value)

    /** Same as [isPositive]; the short name some callers use. */
    @JvmStatic
    fun x(value: Int?): Boolean = value != null && value != 0

    /** An adapter position, 0 when the view has none (RecyclerView.NO_POSITION). */
    @JvmStatic
    fun mapPosition(position: Int): Int = if (position < 0) 0 else position

    @JvmStatic
    fun parsePosition(position: Int?): Int = position ?: 0

    @JvmStatic
    fun parsePosition(position: Long?): Int = position?.toInt() ?: 0

    @JvmStatic
    fun parsePosition(position: String?): Int = position?.trim()?.toIntOrNull() ?: 0

    /** Epoch milliseconds of an ISO-8601 date-time, 0 when missing or unreadable. */
    @JvmStatic
    fun parseTimestamp(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        return try {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } catch (e: Exception) {
            try {
                Instant.parse(value).toEpochMilli()
            } catch (e2: Exception) {
                0L
            }
        }
    }

    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun toInt(value: Long?): Int = value?.toInt() ?: 0

    @JvmStatic
    fun toInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun toLong(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun toLong(value: Int?): Long = value?.toLong() ?: 0L

    @JvmStatic
    fun toLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

    @JvmStatic
    fun toLongOrZero(value: String?): Long = toLong(value)

    @JvmStatic
    fun toLongOrZero(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun longToInt(value: Long?): Int = value?.toInt() ?: 0

    @JvmStatic
    fun unboxInt(value: Int?): Int = value ?: 0
}
