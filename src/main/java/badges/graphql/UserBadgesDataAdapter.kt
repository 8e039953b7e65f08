/*
 * Converts the getUserBadges result object between JSON and GetUserBadges. fromJson loops over
 * incoming names and sends each one's index in RESPONSE_NAMES to a scalar adapter, then builds the
 * result once no further name matches. toJson emits all five fields in list order and writes nulls
 * explicitly. As with the other badge adapters, the enclosing braces come from obj() in the
 * caller.
 */
package badges.graphql

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader as d_2
import com.apollographql.apollo3.api.json.JsonWriter
import app.badges.GetUserBadges

object UserBadgesDataAdapter : a_2<GetUserBadges> {
    /**
     * Indices into this list drive the when branches below; for example, "total_badges" is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("badges", "class_id", "client_id", "total_badges", "user_id")

    override fun fromJson(reader: d_2, customScalarAdapters: f_2): GetUserBadges {
        var _badges: Any? = null
        var _class_id: String? = null
        var _clientId: String? = null
        var _total_badges: Int? = null
        var _userId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _badges = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _class_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // client_id and user_id use the non-null StringAdapter, unlike class_id, so they
                // are the required fields.
                2 -> _clientId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _total_badges = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response missing client_id or user_id fails here with a NullPointerException from !!,
        // while badges, class_id and total_badges simply stay null.
        return GetUserBadges(
            badges = _badges,
            class_id = _class_id,
            client_id = _clientId!!,
            total_badges = _total_badges,
            user_id = _userId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: f_2, value: GetUserBadges) {
        writer.name("badges")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.badges)
        writer.name("class_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.class_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.client_id)
        writer.name("total_badges")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_badges)
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
}
