/*
 * Describes a folder holding nested folders and documents; every field but files has a default.
 */
package app.drive

data class Directory(
    val createdAt: String = "",
    val directories: List<Directory> = listOf(),
    val name: String = "",
    val files: List<Document>,
    val id: Long = 0,
    val path: List<DirectoryPath> = listOf(),
    val updatedAt: String = ""
)
