package app.extensions

/** The value, or 0 when it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0 when it is null. */
fun Long?.orZero(): Long = this ?: 0L

/** The value, or 0 when it is null. */
fun Float?.orZero(): Float = this ?: 0f

/** The value, or 0 when it is null. */
fun Double?.orZero(): Double = this ?: 0.0
