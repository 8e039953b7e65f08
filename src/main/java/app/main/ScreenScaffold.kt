/*
 * Draws the main screen inside a scaffold. It pads for system bars and reads the current
 * MainEvent. It wraps each callback in a remembered object and hands everything to ScreenContent.
 * The remembered wrappers keep their identity across recompositions until the callback or
 * navigator they were built from changes.
 */
package app.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ScreenScaffold(
    private val onSectionSelected: (MainSection) -> Unit,
    private val onUpgradeClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val navigator: Navigator,
    private val snackbarState: SnackbarHostState,
    private val stateFlow: State<MainEvent>,
) : (Any, Composer, Int) -> Unit {

    @Composable
    override operator fun invoke(scaffold: Any, composer: Composer, changed: Int) {
        // When the masked change bits equal 16 and the composer may skip, the whole group is
        // skipped and no child is recomposed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)
            // Reading State.value here subscribes this composable, so a new MainEvent triggers
            // recomposition.
            val value = stateFlow.value
            val onSection = remember(onSectionSelected) {
                { section: MainSection -> onSectionSelected(section) }
            }
            val onUpgrade = remember(onUpgradeClick) { ActionRunner(onUpgradeClick, 14) }
            val onLogin = remember(onLoginClick) { ActionRunner(onLoginClick, 15) }
            val onSettings = remember(onSettingsClick) { ActionRunner(onSettingsClick, 16) }
            // Keyed on both navigator and snackbarState; replacing either rebuilds the callback.
            val navigate = remember(navigator, snackbarState) { ChatUiCallback(14, navigator, snackbarState) }
            ScreenContent(
                value,
                onSection,
                onUpgrade,
                onLogin,
                onSettings,
                modifier,
                navigate,
                composer,
                0,
            )
        }
    }
}
