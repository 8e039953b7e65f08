/*
 * A choice listed in single-option and single-selection elements' options.
 */
package app.forms

data class ElementChoice(
    val questionId: Int,
    val id: String,
    val title: String,
)
