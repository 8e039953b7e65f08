/*
 * Wraps the id of one chosen option of a multiple-choice answer.
 */
package app.elements

data class ChoiceAnswer (
    val multipleChoicesId: String
)
