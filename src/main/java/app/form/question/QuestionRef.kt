/*
 * Pairs a question id with its list position for click navigation.
 */
package app.form.question

class QuestionRef(
    val questionId: String,
    val position: Int
)
