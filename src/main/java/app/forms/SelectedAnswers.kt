/*
 * The ids of the picked answers, held in a mutable list.
 */
package app.forms

data class SelectedAnswers(
    val selected: ArrayList<Int>,
)
