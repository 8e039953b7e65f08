/*
 * Per-element settings: limits, labels, bounds, question count, dropdown flag and required flag;
 * Attributes defaults to an all-zero instance.
 */
package app.elements

data class Config (
    val characterNoLimit: Int,
    val dateTimeType: String,
    val description: String,
    val dropdown: Boolean,
    val leftLabel: String,
    val questionQuantity: Int,
    val requiredAnswer: Boolean,
    val rightLabel: String,
    val upperBound: Int
)
