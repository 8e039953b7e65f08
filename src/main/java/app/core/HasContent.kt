package app.core

/** True when the text is not null and not blank (a value worth showing). */
fun String?.hasContent(): Boolean = !isNullOrBlank()
