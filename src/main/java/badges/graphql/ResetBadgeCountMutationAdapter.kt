package badges.graphql

import O4.a_2
import O4.c_2
import O4.f_2
import S4.d_2
import app.badges.ResetBadgeCount
import app.badges.ResetBadgeCountData

object ResetBadgeCountMutationAdapter : a_2<ResetBadgeCountData> {
    val RESPONSE_NAMES: List<String> = listOf("resetBadgeCount")

    override fun g(reader: d_2, customScalarAdapters: f_2): ResetBadgeCountData {
        var _resetBadgeCount: ResetBadgeCount? = null
        while (true) {
            when (reader.i0(RESPONSE_NAMES)) {
                0 -> _resetBadgeCount = c_2.a(c_2.b(ResetBadgeCountDataAdapter)).g(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetBadgeCountData(resetBadgeCount = _resetBadgeCount)
    }
}
