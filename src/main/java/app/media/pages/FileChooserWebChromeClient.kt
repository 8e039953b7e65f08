/*
 * Handles a web page's file-input request. The page's callback goes into the shared state and the
 * chooser intent built from the request is launched, so the receiver of the launcher result can
 * answer the page.
 */
package app.media.pages

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebChromeClient as BaseWebChromeClient
import com.branelor.chippewahillsmi.R

class FileChooserWebChromeClient(
    private val fileResultLauncher: ActivityResultLauncher<Intent>,
    private val fileUploadResultHandler: MutableState<ValueCallback<Array<Uri>>?>
) : BaseWebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Without params no intent can be built, so the stored callback is cleared and a toast is
        // shown if a context exists. Returning false tells the WebView the request was not
        // handled.
        fileChooserParams ?: run {
            fileUploadResultHandler.value = null
            webView?.context?.let { context ->
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.file_chooser_error),
                    Toast.LENGTH_LONG
                ).show()
            }
            return false
        }

        // Stored before launching, so the callback is in place by the time the result returns.
        fileUploadResultHandler.value = filePathCallback
        fileResultLauncher.launch(fileChooserParams.createIntent())
        return true
    }
}
