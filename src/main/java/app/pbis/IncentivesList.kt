/*
 * One page of incentives with nullable totals and tokens; the student defaults to blank.
 */
package app.pbis

data class IncentivesList(
    val incentives: List<PbisIncentive>,
    val pbisStudent: PbisStudent = PbisStudent(),
    val totalItems: Int?,
    val totalPages: Int?,
    val nextPageToken: Int?,
    val previousPageToken: Int?
)
