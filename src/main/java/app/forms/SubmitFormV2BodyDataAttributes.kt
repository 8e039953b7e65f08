/*
 * Innermost submit layer: the list of answers, of any Answer kind.
 */
package app.forms

data class SubmitFormV2BodyDataAttributes(
    val formV2Answers: ArrayList<Answer>,
)
