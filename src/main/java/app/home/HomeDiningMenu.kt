/*
 * Dining menu text for breakfast, lunch and dinner, with no date or id field.
 */
package app.home

data class HomeDiningMenu(
    val breakfast: String,
    val lunch: String,
    val dinner: String
)
