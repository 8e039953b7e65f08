/*
 * Paging totals for a notes list, both held as strings.
 */
package app.pbis

data class PageInfo(
    val totalItems: String,
    val totalPages: String
)
