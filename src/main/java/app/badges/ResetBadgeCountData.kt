/*
 * Mutation response data; resetBadgeCount is null when absent.
 */
package app.badges

import com.apollographql.apollo3.api.Mutation.Data as o_2

data class ResetBadgeCountData(
    val resetBadgeCount: ResetBadgeCount?
) : o_2 {
    /**
     * Labels the output Data, not the class name.
     */
    override fun toString(): String = "Data(resetBadgeCount=$resetBadgeCount)"
}
