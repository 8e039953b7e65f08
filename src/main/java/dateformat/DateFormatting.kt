package dateformat

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// The app's shared date formatting: parses the server's ISO dates and formats them for display.
class DateFormatting private constructor() {

    fun parseIso(value: String): java.util.Date? =
        ISO_PATTERNS.firstNotNullOfOrNull { pattern ->
            runCatching {
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
            }.getOrNull()
        }

    fun format(value: String, pattern: String): String {
        val date = parseIso(value) ?: return value
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    companion object {
        private val ISO_PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd",
        )

        @Volatile
        private var instance: DateFormatting? = null

        @JvmStatic
        fun getInstance(): DateFormatting =
            instance ?: synchronized(this) { instance ?: DateFormatting().also { instance = it } }
    }
}
