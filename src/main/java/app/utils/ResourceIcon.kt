package app.utils

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an icon in [tint] (no content description: the icons label nothing on their own). */
@Composable
fun ResourceIcon(resId: Int, modifier: Modifier = Modifier, tint: Color) {
    Icon(painterResource(resId), null, modifier, tint)
}
