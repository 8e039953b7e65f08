package app.util

/** True when the value is set and greater than zero. */
fun Int?.isPositive(): Boolean = this != null && this > 0

/** True when the value is set and greater than zero. */
fun Long?.isPositive(): Boolean = this != null && this > 0L
