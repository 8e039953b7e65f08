package app.onboarding

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.countryselector.LanguageScreenActions
import app.auth.countryselector.LanguageViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.session2.ComposeHelpers
import com.branelor.chippewahillsmi.R

/**
 * The translations onboarding dialog's screens (TranslationsOnboardingDialogContent hosts them). Written here: its
 * language screen, ComposeHelpers.renderScreen (the languages in the onboarding's picker, the current one marked;
 * "done" saves the preferred language): once it closes itself the dialog is dismissed ([onDismiss]), and a failed
 * save shows the general error. The onboarding's first screen (the current and device language rows, its view
 * model SettingsStateHolder) is not among the sources, so [onBack] (the outer graph's back) and
 * [onVisibilityChange] (the dialog view's visibility), which its navigation would call, are not called here.
 */
@Composable
fun TranslationsOnboardingNavHost(
    onBack: () -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
) {
    // the language view model tells a saved choice (or a failed save) as a screen action, as on the settings' language screen: the dialog closes (or the error shows)
    val viewModel = viewModel<LanguageViewModel>()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.pagesFlow.collect { action ->
            if (action is LanguageScreenActions.CloseScreenAction) onDismiss()
            if (action == LanguageScreenActions.ShowToastErrorAction) Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }
    ComposeHelpers.renderScreen(
        { context -> Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show() },
        onDismiss,
        modifier ?: Modifier,
        viewModel,
    )
}
