/*
 * One page of forms, with tokens for the next and previous pages and counts of total pages and
 * items.
 */
package app.elements

data class FormsList(
    val forms: List<Form>,
    val nextPageToken: String,
    val previousPageToken: String,
    val totalPages: Int,
    val totalItems: Int
)
