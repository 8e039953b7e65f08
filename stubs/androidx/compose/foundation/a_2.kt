// Stand-in for the minified Compose name androidx.compose.foundation.a_2 (BackgroundKt): member a is
// Modifier.background(color, shape) with the Color as its raw bits. Hands on to the real Modifier.background.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
