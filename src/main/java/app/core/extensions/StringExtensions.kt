package app.core.extensions

/** True when the text is there and not empty. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
