/*
 * One incentive entry with an integer point value and a string creation time.
 */
package app.pbis

data class PbisIncentive(
    val id: String,
    val title: String,
    val className: String,
    val value: Int,
    val type: String,
    val icon: String,
    val createdAt: String,
)
