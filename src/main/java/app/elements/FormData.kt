/*
 * Pairs an id and type string with element attributes and the relationships that link this entry
 * to others.
 */
package app.elements

data class FormData(
    val id: String,
    val type: String,
    val elementAttr: ElementAttributes,
    val relationships: Relationships
)
