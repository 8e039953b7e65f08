/*
 * Pairs a name identifier string with a java.util.TimeZone as one immutable value.
 */
package app.model2

import java.util.TimeZone

data class TimeZoneInfo(
    val nameId: String,
    val timeZone: TimeZone
)
