/*
 * Records whether an e-signature question was accepted and when, plus a position that is set after
 * construction.
 */
package form.ui

class EsignatureAcceptance(
    val questionId: Int = 0,
    val accepted: Boolean = false,
    val acceptedAt: String = ""
) {
    /**
     * Set apart from the constructors yet part of equals and hashCode, so two acceptances
     * differing only in position are unequal.
     */
    var questionPosition: Int = 0

    /** The compiled call's form (AppController): the defaults mask second, then the acceptance time and whether it was accepted. */
    constructor(questionId: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int, acceptedAt: String, accepted: Boolean) :
        this(questionId, accepted, acceptedAt)

    /**
     * Compares all four values, including the mutable questionPosition, so changing it while the
     * object is in a hash set or used as a map key changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EsignatureAcceptance) return false
        return questionId == other.questionId &&
            accepted == other.accepted &&
            acceptedAt == other.acceptedAt &&
            questionPosition == other.questionPosition
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = result * 31 + accepted.hashCode()
        result = result * 31 + acceptedAt.hashCode()
        return result * 31 + questionPosition.hashCode()
    }

    override fun toString(): String =
        "ESignatureAcceptance(questionId=$questionId, accepted=$accepted, acceptedAt=$acceptedAt, " +
            "questionPosition=$questionPosition)"
}
