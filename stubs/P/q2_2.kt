// Stand-in for the minified Compose Material name P.q2_2: its member b is androidx.compose.material.Text (String
// overload with minLines) in the compiled form the decompiled callers use (R8 dropped fontStyle, fontFamily and
// textDecoration; Color and TextUnit as raw Long bits; TextAlign boxed, taken as Any? so the JVM name stays b; $default mask over the 17 real parameters).
// Hands on to the real Text. The alignment may also come as a style.StyleSpec (TextAlign boxed by its raw value).
package P

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object q2_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1) && modifier != null) modifier else Modifier
        val c = if (given(2)) colorOf(color) else Color.Unspecified
        val fs = if (given(3)) textUnitOf(fontSize) else TextUnit.Unspecified
        val fw = if (given(5)) fontWeight else null
        val ls = if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified
        val ta = if (given(9)) (if (textAlign is style.StyleSpec) textAlign.textAlign else textAlign as TextAlign?) else null
        val lh = if (given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified
        val ov = if (given(11)) overflowOf(overflow) else TextOverflow.Clip
        val sw = if (given(12)) softWrap else true
        val ml = if (given(13)) maxLines else Int.MAX_VALUE
        val mn = if (given(14)) minLines else 1
        @Suppress("UNCHECKED_CAST")
        val otl = (if (given(15)) onTextLayout else null) as ((TextLayoutResult) -> Unit)?
        runComposable(composer, 0x7e1a2b01) {
            if (given(16) && style != null) {
                Text(text, m, c, fs, null, fw, null, ls, null, ta, lh, ov, sw, ml, mn, otl ?: {}, style)
            } else {
                Text(text, m, c, fs, null, fw, null, ls, null, ta, lh, ov, sw, ml, mn, otl ?: {})
            }
        }
    }

    /** The same Text, under the name app.compose's decompiled save and language texts call it (TextElements/TextComposables.text). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style, composer, changed, changed1, default)
}
