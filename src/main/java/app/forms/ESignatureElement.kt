/*
 * Immutable form element data extending Element2, with constructor order putting elementNumber,
 * sectionId and position first.
 */
package app.forms

data class ESignatureElement(
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    ) : Element2() {
    // Fields are combined starting from id, with the numeric ones last
    override fun hashCode(): Int {
        // The generated equals compares these same seven fields, so equal elements hash alike.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + isRequired.hashCode()
        result = result * 31 + elementNumber.hashCode()
        result = result * 31 + sectionId.hashCode()
        result = result * 31 + position.hashCode()
        return result
    }

    /**
     * Uses the id-first order of the hash, not the constructor order that componentN and
     * destructuring follow.
     */
    override fun toString(): String =
        "ESignature(id=$id, title=$title, description=$description, isRequired=$isRequired, " +
            "elementNumber=$elementNumber, sectionId=$sectionId, position=$position)"
}
