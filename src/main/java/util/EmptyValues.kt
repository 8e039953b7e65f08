package util

/** A stored number counts as empty when it is 0 (the value read back for a key never written). */
fun Int.isEmpty(): Boolean = this == 0
