/*
 * Holds the breakfast, lunch and dinner menu text as plain strings.
 */
package app.home3

data class HomeDiningMenuUI(
    val breakfast: String,
    val lunch: String,
    val dinner: String,
)
