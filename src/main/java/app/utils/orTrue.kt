package app.utils

/** The value, or true when it is null. */
fun Boolean?.orTrue(): Boolean = this ?: true
