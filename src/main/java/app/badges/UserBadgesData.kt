/*
 * Query result wrapper holding the optional user-badges payload.
 */
package app.badges

import com.apollographql.apollo3.api.Query

data class UserBadgesData(
    val getUserBadges: GetUserBadges?
) : Query.Data {
    override fun toString(): String = "Data(getUserBadges=$getUserBadges)"
}
