/*
 * Holds the five values of a forms-viewed event; hashCode and toString also include the fixed
 * strings my_forms and rooms, which are not properties, so equality still compares only the five
 * fields.
 */
package app.analytics2

data class FormsViewedParams(
    val totalQuestions: Int,
    val closeAt: String,
    val formId: String,
    val formStatus: String,
    val scheduledAt: String
) {
    // The fixed content destination and source take part in the hash.
    override fun hashCode(): Int {
        // Order differs from the submitted-event class: destination comes before source here, and
        // totalQuestions is folded in after formStatus, not first.
        var result = closeAt.hashCode()
        result = result * 31 + "my_forms".hashCode()
        result = result * 31 + "rooms".hashCode()
        result = result * 31 + formId.hashCode()
        result = result * 31 + formStatus.hashCode()
        result = result * 31 + totalQuestions.hashCode()
        return result * 31 + scheduledAt.hashCode()
    }

    override fun toString(): String =
        "AmplitudeFormsViewedParams(closeAt=$closeAt, contentDestination=my_forms, contentSource=rooms, formId=$formId, formStatus=$formStatus, totalQuestions=$totalQuestions, scheduledAt=$scheduledAt)"
}
