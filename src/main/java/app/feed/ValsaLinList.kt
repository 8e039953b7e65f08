/*
 * Pairs a list of elements of unchecked type with a total page count.
 */
package app.feed

data class ValsaLinList(
    val elements: List<*>,
    val totalPages: Int
)
