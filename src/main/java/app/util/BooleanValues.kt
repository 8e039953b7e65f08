package app.util

/** The value, or false when it is null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** The value, or false when it is null (for values read from the server, which may be missing). */
fun Boolean?.orFalseSafe(): Boolean = this ?: false
