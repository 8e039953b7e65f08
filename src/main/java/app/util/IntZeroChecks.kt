package app.util

/** True when the count is not set or is zero. */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0

/** True when the count is set and not zero. */
fun Int?.isNotZero(): Boolean = this != null && this != 0
