/*
 * Holds the four values of a forms-response-submitted event; hashCode and toString also fold in
 * the fixed strings rooms and my_forms, which are not properties, while equality stays the
 * data-class comparison of the four fields.
 */
package app.analytics2

data class FormsResponseSubmittedParams(
    val closeAt: String,
    val totalQuestions: Int,
    val formId: String,
    val scheduledAt: String
) {
    // The fixed content source and destination take part in the hash.
    override fun hashCode(): Int {
        // Starts from closeAt rather than the first constructor property; each step multiplies by
        // 31 and adds the next hash.
        var result = closeAt.hashCode()
        result = result * 31 + "rooms".hashCode()
        result = result * 31 + "my_forms".hashCode()
        result = result * 31 + formId.hashCode()
        result = result * 31 + totalQuestions.hashCode()
        return result * 31 + scheduledAt.hashCode()
    }

    override fun toString(): String =
        "AmplitudeFormsResponseSubmittedParams(closeAt=$closeAt, contentSource=rooms, contentDestination=my_forms, formId=$formId, totalQuestions=$totalQuestions, scheduledAt=$scheduledAt)"
}
