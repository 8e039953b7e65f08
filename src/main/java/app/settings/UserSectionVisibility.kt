/*
 * Shows or hides the logout button, user block and separator together. Hidden means GONE, so they
 * take no layout space.
 */
package app.settings

import android.view.View
import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding as UserSectionBinding

class UserSectionVisibility(private val binding: UserSectionBinding) {
    suspend fun apply(visible: Boolean) {
        val visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.logoutButton.visibility = visibility
        binding.clUser.visibility = visibility
        binding.viewSeparator.visibility = visibility
    }
}
