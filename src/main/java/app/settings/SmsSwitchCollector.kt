/*
 * Updates the content card for each SMS-enabled value, showing either the add-phone-number button
 * or the notifications switch, never both.
 */
package app.settings

import android.view.View
import app.util.BooleanUtils
import app.binding.ContentCardBinding
import app.utils.StringUtils
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment

class SmsSwitchCollector(
    private val fragment: AnnouncementsNotificationsFragment,
    private val binding: ContentCardBinding,
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(value: Boolean?) {
        val addPhoneNumberButton = binding.primaryButton as com.google.android.material.button.MaterialButton
        val notificationsSwitch = binding.quaternaryButton as com.google.android.material.switchmaterial.SwitchMaterial

        // A null value or an empty phone number shows the add button and hides and unchecks the
        // switch, so no checked state is left on a hidden switch.
        if (value == null || StringUtils.isNullOrEmpty(fragment.announcementsViewModel.phoneNumber.value)) {
            addPhoneNumberButton.visibility = View.VISIBLE
            notificationsSwitch.visibility = View.GONE
            notificationsSwitch.isChecked = false
        } else {
            addPhoneNumberButton.visibility = View.GONE
            notificationsSwitch.visibility = View.VISIBLE
            notificationsSwitch.isChecked = BooleanUtils.orFalse(value)

            // The view event is logged each time this branch runs while shouldLogAddPhoneSection
            // is true.
            if (fragment.announcementsViewModel.shouldLogAddPhoneSection) {
                fragment.announcementsViewModel.logEvent(
                    "add_phone_section_viewed"
                )
            }
        }
    }

}
