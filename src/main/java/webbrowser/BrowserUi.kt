package webbrowser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.media.pages.BackNavigatingWebViewClient
import app.media.pages.FileChooserWebChromeClient
import app.pages.model.PageItem
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

/**
 * A page shown in a web view: its address loaded with JavaScript on, the back button going back in the page's
 * history first, and a file input of the page answered from the system's file picker.
 */
@Composable
fun BrowserUi(page: PageItem) {
    val webViewState = rememberWebViewState(page.url)
    val navigator = rememberWebViewNavigator()
    val fileUploadResultHandler = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val fileResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        fileUploadResultHandler.value?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileUploadResultHandler.value = null
    }
    val client = remember { BackNavigatingWebViewClient() }
    val chromeClient = remember { FileChooserWebChromeClient(fileResultLauncher, fileUploadResultHandler) }
    BackHandler(enabled = navigator.canGoBack) { navigator.navigateBack() }
    WebView(
        state = webViewState,
        modifier = Modifier.fillMaxSize(),
        navigator = navigator,
        onCreated = { it.settings.javaScriptEnabled = true },
        client = client,
        chromeClient = chromeClient
    )
}
