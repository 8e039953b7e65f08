package form.ui

/**
 * An e-signature question of a form (forms v2): the signature the user types ([signature]) and when the
 * disclosure agreement was accepted ([acceptedAt], an ISO date-time).
 */
class ESignatureQuestion(
    questionId: Int,
    title: String,
    description: String,
    required: Boolean,
    pageId: Int,
    order: Int
) : QuestionItem(
    questionId,
    title,
    description,
    required,
    pageId,
    false,
    order
) {
    var signature: String = ""

    /** The signature, by the name the submission reads it (SubmitFormCoroutine). */
    var answer: String
        get() = signature
        set(value) { signature = value }
    var acceptedAt: String = ""

    /** Whether the signer has accepted the e-signature disclosure (it has an acceptance time). */
    val hasSignature: Boolean
        get() = acceptedAt.isNotBlank()

    override fun isAnswered(): Boolean = !signature.isBlank()
    override fun isMissingRequired(): Boolean = required && !isAnswered()
}
