package lambdas

import android.view.View
import app.binding.ContentCardBinding
import app.model2.NotificationChannel2
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A click on a view of a screen's binding; [kind] selects the body (the release build kept several in one class,
 * only kind 13 is called). 13: the announcements' e-mail switch ([ContentCardBinding.tertiaryButton]) was tapped:
 * the announcements' e-mail preference follows the switch, as the messages screen's e-mail switch does on its tap
 * (MessagesNotificationsClickListener); ChannelPreferenceSaver sends it.
 */
class BindingClickListener(
    private val kind: Int,
    private val owner: Any,
    private val binding: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> {
                val fragment = owner as AnnouncementsNotificationsFragment
                val enabled = ((binding as ContentCardBinding).tertiaryButton as SwitchMaterial).isChecked
                fragment.preferencesViewModel.updateChannelPreference(enabled, NotificationChannel2.EMAIL, fragment.announcementsViewModel)
            }
            else -> throw IllegalArgumentException("Unknown click $kind")
        }
    }
}
