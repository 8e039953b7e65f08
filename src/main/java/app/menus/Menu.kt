/*
 * One day's breakfast, lunch and dinner text, keyed by id and date.
 */
package app.menus

import java.time.LocalDate

data class Menu(
    val id: Long,
    val breakfast: String,
    val lunch: String,
    val dinner: String,
    val date: LocalDate
)
