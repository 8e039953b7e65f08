package app.core.extensions

/** The value, or false when it is null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** The value, or true when it is null. */
fun Boolean?.orTrue(): Boolean = this ?: true

/** True only when the value is true (null counts as false). */
fun Boolean?.isTrue(): Boolean = this == true

/** True only when [value] is true (null counts as false), the plain-function form some adapters call. */
fun getNullableBooleanValue(value: Boolean?): Boolean = value == true
