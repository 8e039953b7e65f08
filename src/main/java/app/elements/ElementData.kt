/*
 * Identifies a resource by an id and a type string.
 */
package app.elements

data class ElementData(
    val id: String,
    val type: String
)
