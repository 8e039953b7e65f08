/*
 * A class note with its author; the translation defaults to empty and untranslated.
 */
package app.pbis

data class PbisNote(
    val id: String,
    val classId: String,
    val className: String = "",
    val note: String,
    val author: PbisAuthor,
    val createdAt: String = "",
    val translatedNote: String = "",
    val isTranslated: Boolean = false
)
