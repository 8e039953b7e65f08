package util

/** Number and list checks the forms element mapper (FormElementMapper) and the documents folder loader use. */
object StringUtils {
    /** A number the server sent as a number or as text, 0 when it is missing or not a number. */
    @JvmStatic
    fun parseIntOrZero(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: 0
        else -> 0
    }

    /** Whether a character limit is set to something usable (a positive count). */
    @JvmStatic
    fun isValidLimit(limit: Int?): Boolean = limit != null && limit > 0

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
