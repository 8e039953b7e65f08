package extensions

/** True when an optional index or count is set (non-null and not negative). */
fun Int?.hasValue(): Boolean = this != null && this >= 0

/** True when an optional string is set (non-null and not blank). */
fun String?.hasValue(): Boolean = !isNullOrBlank()
