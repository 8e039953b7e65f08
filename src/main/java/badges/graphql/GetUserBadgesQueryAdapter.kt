package badges.graphql

import O4.a_2
import O4.c_2
import O4.f_2
import S4.d_2
import app.badges.GetUserBadges
import app.badges.UserBadgesData

object GetUserBadgesQueryAdapter : a_2<UserBadgesData> {
    val RESPONSE_NAMES: List<String> = listOf("getUserBadges")

    override fun g(reader: d_2, customScalarAdapters: f_2): UserBadgesData {
        var _getUserBadges: GetUserBadges? = null
        while (true) {
            when (reader.i0(RESPONSE_NAMES)) {
                0 -> _getUserBadges = c_2.a(c_2.b(UserBadgesDataAdapter)).g(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserBadgesData(getUserBadges = _getUserBadges)
    }
}
