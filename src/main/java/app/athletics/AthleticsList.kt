/*
 * Holds one page of score and schedule entries along with the total page count.
 */
package app.athletics

data class AthleticsList(val scoresSchedules: List<AthleticsScoreSchedule>, val totalPages: Int)
