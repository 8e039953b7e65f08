package app.main

/** The product (top-level part of the app) MainActivity shows; the back handling and the tabs follow it. */
sealed class NavDestination {
    companion object {
        // Getters, not fields: the objects below initialise this class first.
        val Sections: NavDestination get() = MainTabsDestination
        val Rooms: NavDestination get() = MaterialsDestination
        val MessagesNotificationCenter: NavDestination get() = MessagesDestination
        val AnnouncementsNotificationCenter: NavDestination get() = NotificationCenterDestination
    }
}

/** The school's sections (home, news, events... the main tabs). */
object MainTabsDestination : NavDestination()

/** The classes (rooms) product: classwork, messages, stream, materials. */
object MaterialsDestination : NavDestination()

/** The messages notification centre. */
object MessagesDestination : NavDestination()

/** The announcements notification centre. */
object NotificationCenterDestination : NavDestination()
