/*
 * Answer value holding an untyped ArrayList, printed through the list's own toString.
 */
package app.forms

data class FileUploadAnswer(val id: Int, val answer: ArrayList<*>) : Answer() {
    override fun toString(): String = "FileUpload(id=$id, answer=$answer)"
}
