package app.forms

/**
 * A free-text element. Nothing here checks answers against characterLimit.
 */
data class Text(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val characterLimit: Int
) : Element2() {
}

/** This element under the name the question mapping (MapFormQuestionsCoroutine) checks it by. */
typealias FormV2TextElement = Text
