/*
 * Reads and writes the mutation's response object, whose only field, "resetBadgeCount", is decoded
 * by ResetBadgeCountDataAdapter. obj() supplies the nested object's braces, and nullable() lets a
 * JSON null or a missing key leave resetBadgeCount null.
 */
package badges.graphql

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.json.JsonReader as d_2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.badges.ResetBadgeCount
import app.badges.ResetBadgeCountData

object ResetBadgeCountMutationAdapter : a_2<ResetBadgeCountData> {
    val RESPONSE_NAMES: List<String> = listOf("resetBadgeCount")

    override fun fromJson(reader: d_2, customScalarAdapters: f_2): ResetBadgeCountData {
        var _resetBadgeCount: ResetBadgeCount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _resetBadgeCount = ResetBadgeCountDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetBadgeCountData(resetBadgeCount = _resetBadgeCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: f_2, value: ResetBadgeCountData) {
        writer.name("resetBadgeCount")
        // A null resetBadgeCount is written as an explicit JSON null under the name, not omitted.
        ResetBadgeCountDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.resetBadgeCount)
    }
}
