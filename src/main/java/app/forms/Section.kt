package app.forms

/**
 * Equals still comes from the data class and compares all seven properties, so it stays consistent
 * with this hashCode.
 */
data class Section(
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean
) : Element() {

    // hashCode and toString follow the id-first property order, not the constructor order.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + isRequired.hashCode()
        // Int fields are added directly, and overflow wraps silently.
        result = result * 31 + elementNumber
        result = result * 31 + sectionId
        return result * 31 + position
    }

    override fun toString(): String =
        "Section(id=$id, title=$title, description=$description, isRequired=$isRequired, " +
            "elementNumber=$elementNumber, sectionId=$sectionId, position=$position)"
}

/** This element under the name the question mapping (MapFormQuestionsCoroutine) checks it by. */
typealias FormV2SectionElement = Section
