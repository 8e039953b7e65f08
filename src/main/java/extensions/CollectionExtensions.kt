package extensions

/** True when the collection holds exactly one element. */
fun Collection<*>.isSingleElement(): Boolean = size == 1
