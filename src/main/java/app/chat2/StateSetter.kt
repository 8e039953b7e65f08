/*
 * A one-argument callback that writes to a shared MutableState. Kinds 0 to 2 store the argument,
 * kind 3 completes a pending file-chooser request, and any other kind gates drawing on the held
 * Boolean.
 */
package app.chat2

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class StateSetter(
    private val holder: MutableState<Any?>,
    private val kind: Int,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> holder.value = p1
            1 -> holder.value = p1
            2 -> holder.value = p1
            3 -> {
                // The holder's ValueCallback receives the parsed chooser result and is then
                // cleared, so a later result finds null and calls nothing.
                val r = p1 as ActivityResult
                (holder.value as ValueCallback<Array<Uri>>?)
                    ?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(r.resultCode, r.data)
                    )
                holder.value = null
            }

            else -> {
                val r = p1 as ContentDrawScope
                if (holder.value as Boolean)
                    r.drawContent()
            }
        }
    }
}
