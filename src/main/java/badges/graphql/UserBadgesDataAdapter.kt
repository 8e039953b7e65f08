package badges.graphql

import O4.a_2
import O4.c_2
import O4.f_2
import S4.d_2
import app.badges.GetUserBadges

object UserBadgesDataAdapter : a_2<GetUserBadges> {
    val RESPONSE_NAMES: List<String> = listOf("badges", "class_id", "client_id", "total_badges", "user_id")

    override fun g(reader: d_2, customScalarAdapters: f_2): GetUserBadges {
        var _badges: Any? = null
        var _class_id: String? = null
        var _clientId: String? = null
        var _total_badges: Int? = null
        var _userId: String? = null
        while (true) {
            when (reader.i0(RESPONSE_NAMES)) {
                0 -> _badges = c_2.e.g(reader, customScalarAdapters)
                1 -> _class_id = c_2.c.g(reader, customScalarAdapters)
                2 -> _clientId = c_2.a.g(reader, customScalarAdapters)
                3 -> _total_badges = c_2.d.g(reader, customScalarAdapters)
                4 -> _userId = c_2.a.g(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserBadges(
            badges = _badges,
            class_id = _class_id,
            clientId = _clientId!!,
            total_badges = _total_badges,
            userId = _userId!!
        )
    }
}
