/*
 * Describes the resetBadgeCount GraphQL mutation for the Apollo Kotlin runtime. The four
 * constructor values are sent as separate variables. The document then nests them into the single
 * input object argument of resetBadgeCount. The response is parsed by
 * ResetBadgeCountMutationAdapter into ResetBadgeCountData. The document gives the variables no
 * defaults, so serializeVariables must emit every one of them.
 */
package app.badges

import com.apollographql.apollo3.api.Adapter as a_2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters as f_2
import com.apollographql.apollo3.api.Mutation as p_2
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter as e_2
import com.apollographql.apollo3.api.obj
import badges.graphql.ResetBadgeCountMutationAdapter

data class ResetBadgeCountMutation(
    val user_id: String,
    val client_id: String,
    val class_id: String,
    val badge_type: String
) : p_2<ResetBadgeCountData> {
    /**
     * Fixed operation identifier, distinct from the query's.
     */
    override fun id(): String = "2b4ebaa3c67543a99ec11d18d1bc98f4866b4f4bb621198218f3b6d47830d507"

    override fun name(): String = "resetBadgeCount"

    override fun document(): String =
        "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) { resetBadgeCount(input: { user_id: \$user_id client_id: \$client_id class_id: \$class_id badge_type: \$badge_type } ) { badge_type badges class_id client_id user_id } }"

    override fun adapter(): a_2<ResetBadgeCountData> = ResetBadgeCountMutationAdapter.obj()

    /**
     * The root field is typed Mutation, matching the operation kind in document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Writes the four variables as name/value pairs, in the order they are declared in the
     * document. Each is a String! there, so none is ever null.
     */
    override fun serializeVariables(writer: e_2, customScalarAdapters: f_2) {
        writer.name("user_id")
        StringAdapter.toJson(writer, customScalarAdapters, user_id)
        writer.name("client_id")
        StringAdapter.toJson(writer, customScalarAdapters, client_id)
        writer.name("class_id")
        StringAdapter.toJson(writer, customScalarAdapters, class_id)
        writer.name("badge_type")
        StringAdapter.toJson(writer, customScalarAdapters, badge_type)
    }
}
