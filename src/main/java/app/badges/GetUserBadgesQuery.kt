package app.badges

import Li.a_2
import O4.c_2
import O4.f_2
import O4.p_2
import S4.e_2
import badges.graphql.GetUserBadgesQueryAdapter

data class GetUserBadgesQuery(
    val user_id: String,
    val client_id: String
) : p_2 {
    override fun id(): String = "1532d95873b9465cb4266148bede2e70d970d080350a49000e4d772143d8cbba"

    override fun name(): String = "getUserBadgesQuery"

    override fun b(): String =
        "query getUserBadgesQuery(\$user_id: String!, \$client_id: String!) { getUserBadges(user_id: \$user_id, client_id: \$client_id) { badges class_id client_id total_badges user_id } }"

    override fun a(): a_2 = c_2.b(GetUserBadgesQueryAdapter)

    override fun c(writer: e_2, customScalarAdapters: f_2) {
        writer.o0("user_id")
        c_2.a.a(writer, customScalarAdapters, user_id)
        writer.o0("client_id")
        c_2.a.a(writer, customScalarAdapters, client_id)
    }
}
