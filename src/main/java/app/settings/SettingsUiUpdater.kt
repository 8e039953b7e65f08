/*
 * Runs as a callback for the settings screen, and kind decides how the untyped value is read. Kind
 * 0 expects a Boolean for whether notifications are enabled; any other kind expects a list of
 * organizations. A value of another type makes the cast throw.
 */
package app.settings

import app.rooms.streams.AcceptAction
import app.databinding.SettingsBinding
import app.ui.DialogHelper
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SettingsFragment

class SettingsUiUpdater(
    private val binding: SettingsBinding,
    private val fragment: SettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val notificationsEnabled = value as Boolean
                // Both cards stop taking clicks while notifications are enabled.
                binding.primaryCard.isClickable = !notificationsEnabled
                binding.secondaryCard.isClickable = !notificationsEnabled

                // The configure-settings dialog appears each time this runs until
                // configure_settings_seen is true.
                if (!fragment.viewModel.userPreferences.sharedPreferences.getBoolean("configure_settings_seen", false))
                    DialogHelper.show(
                        fragment.parentFragmentManager, title = fragment.getString(R.string.configure_settings),
                        message = fragment.getString(R.string.customize_settings_message),
                        right = AcceptAction(16, fragment),
                    )
                else Unit
            }

            else -> {
                val organizations = value as List<*>
                // The size is passed twice, once to pick the plural form and once as the number
                // shown.
                binding.organizationCount.text = fragment.resources.getQuantityString(
                    R.plurals.organization_count,
                    organizations.size,
                    organizations.size
                )
            }
        }
    }
}
