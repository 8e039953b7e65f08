/*
 * Navigation action from the notifications screen to the timezone list, carrying the timeZone
 * string as its only argument.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

class NotificationsToTimezoneDirections(val timeZone: String) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, with timeZone under the key "timeZone".
            val result = Bundle()
            result.putString("timeZone", timeZone)
            return result
        }
    override val actionId: Int
        get() = R.id.action_notificationsFragment_to_timezoneListFragment

    override fun toString(): String = "ActionNotificationsFragmentToTimezoneListFragment(timeZone=$timeZone)"

    /**
     * Equality depends only on timeZone, like hashCode below, so two directions with the same zone
     * are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NotificationsToTimezoneDirections -> false
            timeZone != other.timeZone -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return timeZone.hashCode()
    }
}
