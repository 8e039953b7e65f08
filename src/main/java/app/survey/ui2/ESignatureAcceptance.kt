/*
 * Records whether a question's e-signature was accepted; only questionPosition is mutable.
 */
package app.survey.ui2

data class ESignatureAcceptance(
    val questionId: String = "",
    val accepted: Boolean = false,
    val acceptedAt: String = "",
    var questionPosition: Int = 0
)
