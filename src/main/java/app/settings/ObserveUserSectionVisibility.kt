/*
 * Keeps the settings user section in step with the view model's state, suspending for as long as
 * the caller's scope collects.
 */
package app.settings

import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding as UserSectionBinding
import com.branelor.media.settings.ui.SettingsFragment
import kotlinx.coroutines.flow.collectLatest

class ObserveUserSectionVisibility(
    private val fragment: SettingsFragment,
    private val binding: UserSectionBinding
) {
    suspend fun observe() {
        fragment.viewModel.state.collectLatest {
            UserSectionVisibility(binding).apply(it)
        }
    }
}
