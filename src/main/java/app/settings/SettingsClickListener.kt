/*
 * Handles the settings screen's clicks, with kind choosing the action. 0 and 2 navigate through
 * the view model to notifications and to the terms of use, 1 opens the help page, 3 opens the
 * privacy policy in the web view graph, 4 pops the back stack, and any other value runs
 * logInCoroutine in the view model's scope.
 */
package app.settings

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SettingsFragment
import kotlinx.coroutines.launch

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.viewModel.navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment))
            }
            1 -> {
                // The help page launch runs in the fragment's lifecycle scope, so it is cancelled
                // when the fragment is destroyed.
                fragment.lifecycleScope.launch {
                    HelpPageLauncher(fragment).launch()
                }
            }
            2 -> {
                fragment.viewModel.navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_consultTermsOfUse))
            }
            3 -> {
                // The web view graph gets its url and title as arguments under those keys, with no
                // nav options or extras.
                fragment.findNavController().navigate(
                    R.id.webview_fragment_nav_graph, bundleOf(
                        "url" to fragment.getString(R.string.privacy_policy_url),
                        "title" to fragment.getString(R.string.privacy_policy_title)
                    ), null, null
                )
            }
            4 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                with(fragment.viewModel) {
                    viewModelScope.launch {
                        logInCoroutine(this@with)
                    }
                }
            }
        }
    }
}
