/*
 * Describes the getUserBadgesQuery GraphQL operation for the Apollo Kotlin runtime. The two
 * constructor values become the operation's variables, and document() supplies the query text that
 * uses them. adapter() supplies the parser that turns the response into UserBadgesData.
 */
package app.badges

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query as p_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter as e_2
import com.apollographql.apollo3.api.obj
import badges.graphql.GetUserBadgesQueryAdapter

data class GetUserBadgesQuery(
    val user_id: String,
    val client_id: String
) : p_2<UserBadgesData> {
    /**
     * Fixed operation identifier, returned unchanged on every call.
     */
    override fun id(): String = "1532d95873b9465cb4266148bede2e70d970d080350a49000e4d772143d8cbba"

    override fun name(): String = "getUserBadgesQuery"

    override fun document(): String =
        "query getUserBadgesQuery(\$user_id: String!, \$client_id: String!) { getUserBadges(user_id: \$user_id, client_id: \$client_id) { badges class_id client_id total_badges user_id } }"

    override fun adapter(): a_2<UserBadgesData> = GetUserBadgesQueryAdapter.obj()

    /**
     * The root field is typed Query, matching the operation kind in document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Writes each variable as a name then a value, in the order the document declares them. Both
     * are String! there, so neither is ever null.
     */
    override fun serializeVariables(writer: e_2, customScalarAdapters: f_2) {
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, user_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, client_id)
    }
}
