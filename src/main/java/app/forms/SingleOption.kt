package app.forms

/**
 * A choice element. position overrides Element2's, so elements can be ordered by it.
 */
data class SingleOption(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val options: List<ElementChoice>
) : Element2() {
}

/** This element under the name the question mapping (MapFormQuestionsCoroutine) checks it by. */
typealias FormV2SingleOption = SingleOption
