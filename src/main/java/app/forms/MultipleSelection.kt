package app.forms

/**
 * Form element with a list of options. Position overrides the property declared on Element.
 */
data class MultipleSelection(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val options: List<String>
) : Element()

/** This element under the name the question mapping (MapFormQuestionsCoroutine) checks it by. */
typealias FormV2MultipleSelection = MultipleSelection
