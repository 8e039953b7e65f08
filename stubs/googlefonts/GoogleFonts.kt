// Stand in for Compose's downloadable Google Fonts (ui-text-google-fonts, not on the app's classpath) that
// R8 inlined into app.memory.ApplicationComponent.loadFont: the font (name, weight), the callback that
// resumes the loading coroutine, and the handler factory. They hand on to androidx.core's FontsContractCompat.
package googlefonts

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.text.font.FontWeight
import androidx.core.provider.FontsContractCompat
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

data class GoogleFontImpl(val name: String, val weight: FontWeight = FontWeight.Normal, val style: Int = 0)

class FontCallback(
    private val continuation: CancellableContinuation<Typeface>,
    private val font: GoogleFontImpl,
) : FontsContractCompat.FontRequestCallback() {
    override fun onTypefaceRetrieved(typeface: Typeface) {
        continuation.resume(typeface)
    }

    override fun onTypefaceRequestFailed(reason: Int) {
        continuation.resumeWithException(IllegalStateException("Failed to load $font (reason=$reason)"))
    }
}

object AsyncHandlerFactory {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
