/*
 * Pairs a display name with a path string, both required.
 */
package app.drive

data class DirectoryPath(
    val name: String,
    val path: String
)
