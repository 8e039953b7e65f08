package app.helpers

/** True when the list holds exactly one item. */
fun <T> List<T>?.hasSingleItem(): Boolean = this?.size == 1

/** True when the string is non-null and not empty. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
