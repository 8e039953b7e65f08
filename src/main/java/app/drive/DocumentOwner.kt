/*
 * Owner details for a document; every field defaults to an empty string.
 */
package app.drive

data class DocumentOwner(
    val arn: String = "",
    val avatar: String = "",
    val email: String = "",
    val name: String = ""
)
