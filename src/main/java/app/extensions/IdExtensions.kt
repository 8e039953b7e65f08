package app.extensions

/** Whether the id names an item (0 or more), not a placeholder such as -1 (none selected) or -2 (search results). */
fun Long.isDefined(): Boolean = this >= 0
