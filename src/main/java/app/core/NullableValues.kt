package app.core

import java.time.OffsetDateTime

/** The value, or 0 when it is null. */
fun Int?.intOrZero(): Int = this ?: 0

/** The value, or 0 when it is null. */
fun Long?.longOrZero(): Long = this ?: 0L

/** Milliseconds since the epoch of an ISO-8601 date-time ("2024-01-02T03:04:05Z"), or null when it can't be read. */
fun String?.toEpochMillis(): Long? =
    if (this.isNullOrEmpty()) null else runCatching { OffsetDateTime.parse(this).toInstant().toEpochMilli() }.getOrNull()
