package rooms

import app.badge.Badge
import app.classbadges.BadgeCount
import app.pririlor.ClassesViewModel
import app.pririlor.OnClassBadgesReceived

/** Hands the current class's badges to the rooms menu (ClassesViewModel) as OnClassBadgesReceived. */
class ClassBadgesCollector(private val viewModel: ClassesViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (List<Badge>) -> Unit {
    override suspend fun invoke(badges: List<Badge>) {
        viewModel.dispatch(OnClassBadgesReceived(badges.map { BadgeCount(it.classId, it.count) }, badges))
    }
}
