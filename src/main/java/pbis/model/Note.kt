package pbis.model

import app.pbis.PbisAuthor

/**
 * A teacher's behaviour note about a student, as the notes list and its detail sheet show it: the
 * note's [content] by its [author] (the teacher, [teacherName]) in the class [className], written on [date].
 */
data class Note(
    val id: String,
    val classId: String,
    val className: String,
    val teacherName: String,
    val content: String,
    val date: String,
    val author: PbisAuthor,
) {
    /** The detail sheet's title: the date the note was written. */
    val title: String get() = date

    // The same values under the names the list and the reply use.
    val body: String get() = content
    val text: String get() = content
    val classNames: String get() = className
}
