package app.extensions

/** True for a count of 0 (an empty list: the forms screens show their empty text). */
fun Int.isZero(): Boolean = this == 0
