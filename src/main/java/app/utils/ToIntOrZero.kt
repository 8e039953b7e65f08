package app.utils

/** The number a text holds (spaces around it ignored), or 0 when it holds none (counts the server sends as text). */
fun String?.toIntOrZero(): Int = StringUtils.toInt(this)
