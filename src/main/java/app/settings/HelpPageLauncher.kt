/*
 * Opens the help page inside the app's web view screen. It picks one of two help addresses from
 * the settings view model's state and enabled flags, then fills in the user's current locale.
 */
package app.settings

import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.settings.ui.SettingsFragment

internal class HelpPageLauncher(private val fragment: SettingsFragment) {
    suspend fun launch() {
        val viewModel = fragment.viewModel
        // The specific guide page is used only when state is true and enabled is false. Every
        // other combination gets the general help root.
        val baseUrl = if (viewModel.state.value && !viewModel.enabled.value) {
            "https://support.help-center.example/kb/guide/%en/navigating-your-schools-app-RTg8EaObAw/Steps/3142868"
        } else {
            "https://support.help-center.example/kb/%en"
        }
        val navController = fragment.findNavController()
        val locale = viewModel.getCurrentLocaleValue()
        // "%en" is the locale placeholder in the help URLs
        val url = baseUrl.replace("%en", locale.code)
        navController.navigate(
            R.id.webview_fragment_nav_graph,
            WebViewFragment.SCREEN_FACTORY.create(
                url,
                title = fragment.resources.getString(R.string.help)
            ),
            null,
            null
        )
    }
}
