package app.badges

import Li.a_2
import O4.c_2
import O4.f_2
import O4.p_2
import S4.e_2
import badges.graphql.ResetBadgeCountMutationAdapter

data class ResetBadgeCountMutation(
    val user_id: String,
    val client_id: String,
    val class_id: String,
    val badge_type: String
) : p_2 {
    override fun id(): String = "2b4ebaa3c67543a99ec11d18d1bc98f4866b4f4bb621198218f3b6d47830d507"

    override fun name(): String = "resetBadgeCount"

    override fun b(): String =
        "mutation resetBadgeCount(\$user_id: String!, \$client_id: String!, \$class_id: String!, \$badge_type: String!) { resetBadgeCount(input: { user_id: \$user_id client_id: \$client_id class_id: \$class_id badge_type: \$badge_type } ) { badge_type badges class_id client_id user_id } }"

    override fun a(): a_2 = c_2.b(ResetBadgeCountMutationAdapter)

    override fun c(writer: e_2, customScalarAdapters: f_2) {
        writer.o0("user_id")
        c_2.a.a(writer, customScalarAdapters, user_id)
        writer.o0("client_id")
        c_2.a.a(writer, customScalarAdapters, client_id)
        writer.o0("class_id")
        c_2.a.a(writer, customScalarAdapters, class_id)
        writer.o0("badge_type")
        c_2.a.a(writer, customScalarAdapters, badge_type)
    }
}
