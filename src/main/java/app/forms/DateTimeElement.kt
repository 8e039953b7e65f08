/*
 * Immutable form element data extending Element2; equals, hashCode and copy are generated from all
 * nine constructor fields.
 */
package app.forms

data class DateTimeElement(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val characterLimit : Int,
    val dateTimeType: String
) : Element2() {
    /**
     * Prints the prefix DateTime instead of the class name.
     */
    override fun toString(): String =
        "DateTime(id=$id, title=$title, description=$description, isRequired=$isRequired, " +
            "elementNumber=$elementNumber, sectionId=$sectionId, position=$position, " +
            "characterLimit=$characterLimit, dateTimeType=$dateTimeType)"
}
