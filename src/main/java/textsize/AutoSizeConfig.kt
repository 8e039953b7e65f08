package textsize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes an auto-sized text may take (ChatListLambda's last case shrinks it by [fontSizeStep] on each
 * layout pass that overflows, down to [minFontSize]); it starts at [maxFontSize].
 */
data class AutoSizeConfig(
    val minFontSize: TextUnit,
    val maxFontSize: TextUnit,
    val fontSizeStep: TextUnit = 1.sp,
) {
    init {
        require(minFontSize < maxFontSize) { "min font size should be smaller than max font size" }
        require(fontSizeStep.value > 0) { "font size step should be greater than 0" }
    }
}
