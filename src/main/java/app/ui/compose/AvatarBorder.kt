/*
 * Provides a circular badge composable and the size and spacing constants it uses. AvatarBorder
 * picks a minimum-size base from whether content is passed. It then builds one modifier chain that
 * strokes, sizes, fills, clips and pads a centered Row, and finally gives the optional content the
 * content color.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val smallBorder = 4.dp

val largeBorder = 8.dp

val badgeFontSize = 10.sp

/**
 * Horizontal inset inside the clipped circle; it is tied to smallBorder, so changing that value
 * moves this one too.
 */
val horizontalPadding = smallBorder

/**
 * A circular, bordered badge. Its minimum size is larger when [content] is given, and the
 * content is drawn with [contentColor], which is also the border color.
 */
@Composable
fun AvatarBorder(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.error,
    contentColor: Color = contentColorFor(backgroundColor),
    content: (@Composable () -> Unit)?
) {
    // Despite the name, this is not the stroke width, which is fixed at 1.dp; it is half the
    // minimum side, so content gives at least 16.dp square and no content at least 8.dp.
    val borderWidth = if (content != null) {
        largeBorder
    } else {
        smallBorder
    }

    Row(
        modifier =
            modifier
                .border(1.dp, contentColor, CircleShape)
                .defaultMinSize(minWidth = borderWidth * 2, minHeight = borderWidth * 2)
                .background(backgroundColor, CircleShape)
                .clip(CircleShape)
                .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (content != null) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                content()
            }
        }
    }
}
