package common

/** The first of the picked images is the one the editor opens on. */
fun Int.isCurrentIndex(): Boolean = this == 0
