package settings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment

/**
 * The announcements notification settings' toolbar navigation (AnnouncementsNotificationsFragment sets kinds 0 and
 * 1 on it, as MessagesNotificationsClickListener 0 on the messages settings): the screen closes, back to the
 * notification settings.
 */
class AnnouncementsClickListener(
    private val fragment: AnnouncementsNotificationsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
