/*
 * Immutable assignment counters, each stored as a string.
 */
package app.assignments

data class Statistics(
    val totalAssigned: String,
    val totalSubmitted: String,
    val unreviewedSubmissionsCount: String
)
