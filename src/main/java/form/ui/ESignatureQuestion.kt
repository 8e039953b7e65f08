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
    var acceptedAt: String = ""

    /** Whether the signer has accepted the e-signature disclosure (it has an acceptance time). */
    val hasSignature: Boolean
        get() = acceptedAt.isNotBlank()

    override fun isAnswered(): Boolean = !signature.isBlank()
    override fun isMissingRequired(): Boolean = required && !isAnswered()
}
