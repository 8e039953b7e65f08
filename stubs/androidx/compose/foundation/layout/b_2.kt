// Stand-in for the minified Compose name androidx.compose.foundation.layout.b_2 (PaddingKt): the padding modifier
// factories the decompiled callers use, in their compiled $default form (Dp as Float, $default mask, R8 dropped the
// marker): f padding(all), h padding(horizontal, vertical), j padding(start, top, end, bottom). Hands on to the
// real Modifier.padding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            horizontal = if (default and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (default and 2 == 0) vertical.dp else 0.dp
        )

    @JvmStatic fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            start = if (default and 1 == 0) start.dp else 0.dp,
            top = if (default and 2 == 0) top.dp else 0.dp,
            end = if (default and 4 == 0) end.dp else 0.dp,
            bottom = if (default and 8 == 0) bottom.dp else 0.dp
        )
}
