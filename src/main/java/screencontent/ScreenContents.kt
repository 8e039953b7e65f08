package screencontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.auth.countryselector.LanguageState
import app.session2.ComposeHelpers
import kotlinx.coroutines.flow.StateFlow

/**
 * The language screen's content in its compiled form (a Composer handed in), as app.forms.callbacks.AppController
 * case 7 recomposes it: the [state] of the language view model (LanguageState) shown by the language selector, a
 * pick or "done" handed to [onEvent] (the same content ComposeHelpers.renderScreen shows).
 */
object ScreenContents {

    @JvmStatic
    fun ScreenContent(state: StateFlow<*>, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) =
        P.runComposable(composer, 1_530_307) {
            @Suppress("UNCHECKED_CAST")
            val value = (state as StateFlow<LanguageState>).collectAsState().value
            ComposeHelpers.renderLanguageSelector(value.currentLanguage, value.languages, onEvent, Modifier)
        }
}
