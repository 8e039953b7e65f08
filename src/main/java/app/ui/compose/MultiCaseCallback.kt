// Case 4 restores accompanist's WebViewState as its own saver does (its setters are internal to the library).
@file:Suppress("INVISIBLE_SETTER", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose

import android.os.Bundle
import android.widget.EditText
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.input.TextFieldValue
import com.branelor.app.main.activity.MainActivity
import app.utils.AppLogger
import com.branelor.core.ui.customviews.BranelorSwitch
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.OtpView
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

/**
 * Each instance applies the one conversion chosen by kind to whatever it is invoked with. Every
 * branch casts the argument first, so an argument of the wrong type throws ClassCastException. The
 * nullable casts in cases 2 and 3 also accept null.
 */
class MultiCaseCallback(val kind: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = p1
        val result = Unit
        return when (kind) {
            0 -> {
                val layer = value as GraphicsLayerScope
                // clip must be true for the CircleShape to cut the layer's drawing to a circle.
                layer.clip = true
                layer.shape = CircleShape
                result
            }

            1 -> {
                // Only the cast runs here and the branch yields Unit, as cases 3, 7, 9 and 10 also
                // do.
                value as TextFieldValue
                result
            }

            2 -> {
                val deviceId = value as Long?
                AppLogger.d("DEVICE ID $deviceId")
                result
            }

            3 -> {
                val s = value as List<*>?
                result
            }

            4 -> {
                val s = value as Map<*, *>
                // This return leaves invoke directly with the rebuilt state. A key missing from
                // the map gives null, which the nullable casts let through.
                return WebViewState(WebContent.NavigatorOnly).apply {
                    pageTitle = s["pagetitle"] as String?
                    lastLoadedUrl = s["lastloaded"] as String?
                    viewState = s["bundle"] as Bundle?
                }
            }

            5 -> {
                val text = value as String
                text
            }

            6 -> {
                val matchResult = value as MatchResult
                // groupValues[1] needs the pattern to have at least one group. If group 1 is
                // empty, the whole match comes back unchanged. Otherwise the whole match becomes
                // both href and link text and every "</p>" is removed, so "abc</p>" gives <a
                // href="abc">abc</a>.
                matchResult.groupValues[1].let {
                    val url = matchResult.value
                    val linkText = matchResult.value
                    if (it.isEmpty()) url else "<a href=\"$url\">$linkText</a>".replace(
                        "</p>", "")
                }
            }

            7 -> {
                val enabled = value as Boolean
                result
            }

            8 -> {
                val offset = value as Int
                offset
            }

            9 -> {
                val checked = value as Boolean
                result
            }

            10 -> {
                val visibility = value as Int
                result
            }

            11 -> {
                val view = value as EditText
                val text = view.text.toString()
                text
            }

            else -> {
                // Any kind not listed above, negatives included, lands here and reads the
                // EditText's current text, just like case 11.
                val view = value as EditText
                val text = view.text.toString()
                text
            }
        }
    }
}
