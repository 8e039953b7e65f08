/*
 * Reads and writes the response object that holds the single field "getUserBadges". The nested
 * object is handed to UserBadgesDataAdapter, wrapped by obj() and nullable(), so a JSON null or a
 * missing key leaves getUserBadges null.
 */
package badges.graphql

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.json.JsonReader as d_2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.badges.GetUserBadges
import app.badges.UserBadgesData

object GetUserBadgesQueryAdapter : a_2<UserBadgesData> {
    val RESPONSE_NAMES: List<String> = listOf("getUserBadges")

    override fun fromJson(reader: d_2, customScalarAdapters: f_2): UserBadgesData {
        var _getUserBadges: GetUserBadges? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around UserBadgesDataAdapter, whose own
                // fromJson expects to start already inside it.
                0 -> _getUserBadges = UserBadgesDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserBadgesData(getUserBadges = _getUserBadges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: f_2, value: UserBadgesData) {
        writer.name("getUserBadges")
        UserBadgesDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getUserBadges)
    }
}
