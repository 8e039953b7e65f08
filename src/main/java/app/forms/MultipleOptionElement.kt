/*
 * Immutable form element data extending Element2 whose options list has an unchecked element type.
 */
package app.forms

data class MultipleOptionElement(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val options: List<*>,
) : Element2() {
    /**
     * Prints MultipleOption; options appear through the list's own toString.
     */
    override fun toString(): String =
        "MultipleOption(id=$id, title=$title, description=$description, isRequired=$isRequired, " +
            "elementNumber=$elementNumber, sectionId=$sectionId, position=$position, options=$options)"
}
