// Stand-in for the minified Compose name androidx.compose.foundation.layout.c_2 (SizeKt): the size modifiers the
// decompiled callers use (Dp as Float): field a the fillMaxWidth() element, a size(width, height), b height,
// f size(all), j width. Hands on to the real Modifier size factories.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    @JvmStatic fun a(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun j(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
