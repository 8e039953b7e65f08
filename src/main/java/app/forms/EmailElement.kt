/*
 * Immutable form element data extending Element2 with a characterLimit; equals, hashCode and copy
 * are data-class generated.
 */
package app.forms

data class EmailElement (
    val id: String,
    val title: String,
    val description  : String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val characterLimit: Int
) : Element2() {
    /**
     * Prints Email instead of the class name.
     */
    override fun toString(): String =
        "Email(id=$id, title=$title, description=$description, isRequired=$isRequired, " +
            "elementNumber=$elementNumber, sectionId=$sectionId, position=$position, " +
            "characterLimit=$characterLimit)"
}
