package app.dining.model

import java.io.Serializable

/**
 * One day's menu of the dining screen: its meals and the date parts its list row shows
 * ([dayOfWeek] "EEE", [month] "MMM", [dayOfMonth] "dd", in the app's locale).
 */
data class DiningMenuUI(
    val id: Long,
    val breakfast: String?,
    val lunch: String?,
    val dinner: String?,
    val dayOfWeek: String,
    val month: String,
    val dayOfMonth: String,
) : Serializable
