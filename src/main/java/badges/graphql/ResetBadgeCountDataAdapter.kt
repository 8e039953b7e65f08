package badges.graphql

import O4.a_2
import O4.c_2
import O4.f_2
import S4.d_2
import app.badges.ResetBadgeCount

object ResetBadgeCountDataAdapter : a_2<ResetBadgeCount> {
    val RESPONSE_NAMES: List<String> = listOf("badge_type", "badges", "class_id", "client_id", "user_id")

    override fun g(reader: d_2, customScalarAdapters: f_2): ResetBadgeCount {
        var _badge_type: String? = null
        var _badges: Any? = null
        var _class_id: String? = null
        var _clientId: String? = null
        var _userId: String? = null
        while (true) {
            when (reader.i0(RESPONSE_NAMES)) {
                0 -> _badge_type = c_2.a.g(reader, customScalarAdapters)
                1 -> _badges = c_2.e.g(reader, customScalarAdapters)
                2 -> _class_id = c_2.a.g(reader, customScalarAdapters)
                3 -> _clientId = c_2.a.g(reader, customScalarAdapters)
                4 -> _userId = c_2.a.g(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetBadgeCount(
            badge_type = _badge_type!!,
            badges = _badges,
            class_id = _class_id!!,
            clientId = _clientId!!,
            userId = _userId!!
        )
    }
}
