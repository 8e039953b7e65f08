package extensions

/** True when an optional flag is set and true. */
fun Boolean?.isTrue(): Boolean = this == true
