package app.util

import P.colorOf
import P.runComposable
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The app's icon composable as the media menu's compiled settings icon calls it (SettingsIconComposable): the
 * drawable [id] drawn at [modifier] in [tint] (raw colour bits), the compiled form with the Composer handed in;
 * bit i of [default] set means parameter i takes its default (Modifier, the content colour).
 */
object StringUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun icon(id: Int, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        runComposable(composer, 0x5e771c01) {
            Icon(
                painter = painterResource(id),
                contentDescription = null,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                tint = if (given(2)) colorOf(tint) else LocalContentColor.current
            )
        }
    }
}
