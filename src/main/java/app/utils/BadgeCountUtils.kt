package app.utils

/** The unread badge of a class card (app.pririlor.ClassCardLambda): shown once a class has something unread. */
object BadgeCountUtils {
    @JvmStatic
    fun hasBadge(count: Int): Boolean = count > 0
}
