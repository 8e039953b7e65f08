package app.chat.data

import app.core.toEpochMillis
import java.util.Date

/** The date of an ISO-8601 date-time as the chat server and the app write them, or null when it can't be read. */
fun toDate(value: String?): Date? = value.toEpochMillis()?.let { Date(it) }

/** Milliseconds since the epoch of a date, or 0 without one. */
fun toMillis(date: Date?): Long = date?.time ?: 0L
