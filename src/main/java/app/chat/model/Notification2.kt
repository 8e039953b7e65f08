/*
 * Describes an organisation's named notification with a checked state, stored as a NamedValue
 * whose id is notificationId. Its equals and hashCode include isChecked, which is a var, so
 * toggling it changes both equality and hash.
 */
package app.chat.model

/**
 * notificationId!! throws NullPointerException during construction when a null id is passed.
 */
class Notification2 (val notificationId: Long?, val notificationName: String, var isChecked: Boolean, val orgId: Long) : NamedValue(notificationName, notificationId!!) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Notification2 -> false
            notificationId != other.notificationId -> false
            notificationName != other.notificationName -> false
            isChecked != other.isChecked -> false
            orgId != other.orgId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = notificationId?.hashCode() ?: 0
        result = 31 * result + notificationName.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + orgId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Notification(notificationId=$notificationId, notificationName=$notificationName, isChecked=$isChecked, orgId=$orgId)"
    }

    /**
     * The two-argument form uses id 0 and unchecked, so every notification built this way shares
     * NamedValue id 0.
     */
    constructor(notificationName: String, orgId: Long) : this(0, notificationName, false, orgId)
}
