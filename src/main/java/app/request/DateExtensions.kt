package app.request

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses an ISO local date-time ("yyyy-MM-dd'T'HH:mm:ss"); null when it can't be read. */
fun String.toTimestamp(): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }

fun Long?.toLongOrZero(): Long = this ?: 0L
