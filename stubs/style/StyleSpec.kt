// Stand-in for Compose's TextAlign as the decompiled text calls build it boxed from its raw value (style.StyleSpec(3)
// from Java, which can't call TextAlign's box-impl; style.TextOption(3) from Kotlin, whose constructor is internal):
// P.q2_2 takes it as the text's alignment (the real TextAlign of that value).
package style

import androidx.compose.ui.text.style.TextAlign

class StyleSpec(@JvmField val value: Int) {
    /** The TextAlign of [value]: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End, any other Unspecified. */
    val textAlign: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}

typealias TextOption = StyleSpec
