/*
 * Holds one form's id, response status, attributes and seen-at text; data class equality compares
 * all four fields.
 */
package app.elements

data class Form(
    val id: String,
    val responseStatus: String,
    val attributes: Attributes,
    val seenAt: String
)
