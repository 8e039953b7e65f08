package webbrowserui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import webbrowser.WebBrowserState
import webbrowser.WebBrowserViewModel

/**
 * The in-app web browser's composables, in the compiled form their callers use (the Composer handed on):
 * [WebBrowserScreen], the screen of a [WebBrowserViewModel] (a bar with the page's title and a close button that
 * runs onBack, above the page), and [WebBrowserContent], the page of a [WebBrowserState] (its address, or the
 * preview address of a file).
 */
object WebBrowserComposables {

    @JvmStatic
    fun WebBrowserScreen(viewModel: WebBrowserViewModel, onBack: () -> Unit, composer: Composer, changed: Int) =
        P.runComposable(composer, 1_530_221) { Screen(viewModel, onBack) }

    @JvmStatic
    fun WebBrowserContent(state: WebBrowserState, composer: Composer, changed: Int) =
        P.runComposable(composer, 1_530_222) { Page(state) }
}

@Composable
private fun Screen(viewModel: WebBrowserViewModel, onBack: () -> Unit) {
    val state by viewModel.states().collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text(stringResource(android.R.string.cancel)) }
            Text(state.title, modifier = Modifier.padding(start = 8.dp))
        }
        Page(state)
    }
}

@Composable
private fun Page(state: WebBrowserState) {
    val webViewState = rememberWebViewState(state.content.previewUrl)
    WebView(state = webViewState, modifier = Modifier.fillMaxSize(), onCreated = { it.settings.javaScriptEnabled = true })
}
