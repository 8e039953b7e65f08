/*
 * Holds one line of score text, marked as primary or not.
 */
package app.athletics

data class AthleticsScoreLine(val id: String, val isPrimary: Boolean, val text: String)
