package roomsforms.ui

import app.survey.ui2.ESignatureAcceptance

/**
 * A rooms form question's e-signature acceptance in the compiled call's form (AppController case 5): the question,
 * the defaults mask, when it was accepted and whether it was; kept in FormViewModel.esignatureAcceptanceDetails.
 */
fun RoomsEsignatureAcceptance(
    questionId: String,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    acceptedAt: String,
    accepted: Boolean,
) = ESignatureAcceptance(questionId, accepted, acceptedAt)
