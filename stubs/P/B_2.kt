// Stand-in for the minified Compose Material name P.B_2: its member d is androidx.compose.material.TopAppBar (the
// overload with title, navigationIcon and actions) in the compiled form the decompiled callers use, parameters
// reordered by R8: (elevation Dp as Float, changed, $default mask, backgroundColor and contentColor as raw Color
// bits, composer, title, navigationIcon, actions, modifier). Hands on to the real TopAppBar.
package P

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object B_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun d(
        elevation: Float, changed: Int, default: Int, backgroundColor: Long, contentColor: Long, composer: Composer,
        title: Function2<Composer, Int, Any?>, navigationIcon: Function2<Composer, Int, Any?>?,
        actions: Function3<RowScope, Composer, Int, Any?>?, modifier: Modifier?
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1) && modifier != null) modifier else Modifier
        val nav = if (given(2)) navigationIcon else null
        val act = if (given(3)) actions else null
        runComposable(composer, 0x7e1a2b02) {
            val bg = if (given(4)) colorOf(backgroundColor) else MaterialTheme.colors.primarySurface()
            val fg = if (given(5)) colorOf(contentColor) else contentColorFor(bg)
            val el = if (given(6)) elevation.dp else AppBarDefaults.TopAppBarElevation
            TopAppBar(
                title = composable(title), modifier = m, navigationIcon = nav?.let { composable(it) },
                actions = if (act != null) rowContent(act) else ({}), backgroundColor = bg, contentColor = fg, elevation = el
            )
        }
    }
}

private fun androidx.compose.material.Colors.primarySurface() = if (isLight) primary else surface
