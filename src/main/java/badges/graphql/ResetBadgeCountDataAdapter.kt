/*
 * Converts one resetBadgeCount result object between JSON and ResetBadgeCount. fromJson matches
 * each incoming name against RESPONSE_NAMES and stores the value by its index, then builds the
 * result once selectName returns no further match. toJson writes the same five fields back in list
 * order. Neither method opens or closes the object itself, so callers wrap this adapter with
 * obj().
 */
package badges.graphql

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as d_2
import com.apollographql.apollo3.api.json.JsonWriter
import app.badges.ResetBadgeCount

object ResetBadgeCountDataAdapter : a_2<ResetBadgeCount> {
    /**
     * Positions in this list are the indices the when branches in fromJson switch on, so
     * reordering it requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("badge_type", "badges", "class_id", "client_id", "user_id")

    override fun fromJson(reader: d_2, customScalarAdapters: f_2): ResetBadgeCount {
        var _badge_type: String? = null
        var _badges: Any? = null
        var _class_id: String? = null
        var _clientId: String? = null
        var _userId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _badge_type = StringAdapter.fromJson(reader, customScalarAdapters)
                // badges is read as untyped JSON and may be null or absent.
                1 -> _badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> _class_id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _clientId = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except badges is required: if its key never appeared, the !! throws
        // NullPointerException here.
        return ResetBadgeCount(
            badge_type = _badge_type!!,
            badges = _badges,
            class_id = _class_id!!,
            client_id = _clientId!!,
            user_id = _userId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: f_2, value: ResetBadgeCount) {
        writer.name("badge_type")
        StringAdapter.toJson(writer, customScalarAdapters, value.badge_type)
        writer.name("badges")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
        writer.name("class_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.class_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
}
