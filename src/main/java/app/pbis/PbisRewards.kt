/*
 * Pairs a student overview with a list of incentives.
 */
package app.pbis

data class PbisRewards(
    val studentOverview: PbisStudent,
    val pbisIncentives: List<PbisIncentive>
)
