package dates

/** A set epoch time in milliseconds (unset times are 0 or negative). */
fun Long.isValidTime(): Boolean = this > 0L
