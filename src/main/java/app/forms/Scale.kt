package app.forms

/**
 * Scale element. UpperBound and elementChoices are stored as given, with no check that they agree.
 */
data class Scale(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val leftLabel: String,
    val rightLabel: String,
    val upperBound: Int,
    val elementChoices: List<Int>
) : Element()

/** This element under the name the question mapping (MapFormQuestionsCoroutine) checks it by. */
typealias FormV2Scale = Scale
