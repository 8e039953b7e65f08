/*
 * Id and type may be null, so callers must check them, while attributes must always be supplied.
 */
package app.elements

data class Included(
    val id: String?,
    val type: String?,
    val attributes: IncludedAttributes
)
