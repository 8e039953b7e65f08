/*
 * Holds one selectable option; toString returns only title, so text rendering shows it.
 */
package app.survey.ui2

data class OptionUI(val id: String, val position: Int, val title: String, val selected: Boolean) {
    override fun toString() = title
}
