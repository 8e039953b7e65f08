package app.badges

import O4.o_2

data class ResetBadgeCountData(
    val resetBadgeCount: ResetBadgeCount?
) : o_2 {
    override fun toString(): String = "Data(resetBadgeCount=$resetBadgeCount)"
}
