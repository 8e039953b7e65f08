package app.locale

/** A language as stored on the device: its name as shown and its code. */
data class LocaleRecord(val displayName: String, val code: String)
