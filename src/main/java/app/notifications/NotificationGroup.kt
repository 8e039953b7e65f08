package app.notifications

/**
 * A notification group the user can subscribe to, grouped by school: its name and school, and for a group
 * (not a school's header row) its id and whether the user is subscribed. Read into a
 * [app.chat.model.Notification2] by CodecProbeFactory.toLocationRecord; grouped by MainViewModel.groupBySchool.
 */
data class NotificationGroup(
    val name: String,
    val schoolId: Long,
    val id: Long? = null,
    val isChecked: Boolean = false,
) {
    /** The school (organization) the group belongs to, as the notification repository names it. */
    val orgId: Long get() = schoolId
}
