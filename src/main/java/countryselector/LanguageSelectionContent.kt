package countryselector

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.auth.countryselector.LanguageScreenActions
import app.auth.countryselector.LanguageState
import app.auth.countryselector.LanguageViewModel
import app.auth.countryselector.SelectLanguage
import app.auth.countryselector.TranslationsOnboardingContent
import app.auth.countryselector.UpdateLanguage
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The language screen (LanguageSelectionFragment): the languages the app can be shown in, the current one marked, as
 * the translations onboarding's picker shows them ([TranslationsOnboardingContent]). Picking one selects it
 * ([UpdateLanguage]); "done" saves it as the user's preferred language ([SelectLanguage]), after which the screen
 * closes ([LanguageScreenActions.CloseScreenAction]) or says that saving failed.
 */
@Composable
fun LanguageSelectionContent(navController: NavController) {
    val viewModel = viewModel<LanguageViewModel>()
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.getPagesFlow() as StateFlow<LanguageState>).collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        viewModel.pagesFlow.collect { action ->
            when (action) {
                is LanguageScreenActions.CloseScreenAction -> navController.popBackStack()
                LanguageScreenActions.ShowToastErrorAction ->
                    Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    TranslationsOnboardingContent(state.languages, state.currentLanguage) { language ->
        viewModel.onAction(if (language != null) UpdateLanguage(language) else SelectLanguage)
    }
}
