package app.forms

/**
 * An element of a form (text, e-mail, date and time, single and multiple option, file upload, e-signature
 * elements extend it): its position in the form, which the form's elements are sorted by
 * (app.chat.mapper.SortComparator, case 5). Sealed: the question mapping (MapFormQuestionsCoroutine) maps every kind.
 */
sealed class Element2 {
    abstract val position: Int
}
