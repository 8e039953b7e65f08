package app.core

/** True when the value is zero. */
fun Int.isZero(): Boolean = this == 0

/** True when the value is not zero. */
fun Int.isNonZero(): Boolean = this != 0

/** True only when the value is non-null and true. */
val Boolean?.isTrue: Boolean
    get() = this == true
