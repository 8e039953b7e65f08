/*
 * Draws a status tag: a filled, arrow-like shape behind a single-line label, with both dimmed when
 * inactive. The caller's modifier is extended to fill the available size. The shape is drawn from
 * the box's height at draw time, and the label is centred inside 4 dp of padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StatusLabel(
    isActive: Boolean,
    backgroundColor: Color,
    modifier: Modifier,
    foregroundColor: Color,
    text: String,
){
    // copy's first argument is alpha, so an inactive tag keeps the hue at 5% opacity, while its
    // text below drops to 40%.
    val backColor = if (isActive) { backgroundColor } else { backgroundColor.copy(.05f) }
    // padding comes after drawWithCache, so the shape uses the whole box while only the text is
    // inset by 4 dp.
    Box(modifier = modifier
            .fillMaxSize()
            .drawWithCache {
                // These are read in the cache block, so they are recomputed only when the size
                // changes.
                val height = size.height
                val centerY = height / 2f

                onDrawBehind {
                    // The shape depends only on height. For a box 40 px tall, the flat body
                    // reaches x = 34 and the point sits at (40, 20), however wide the box is.
                    val path = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(0f, height)
                        lineTo(height * 0.85f, height)
                        lineTo(height, centerY)
                        lineTo(height * 0.85f, 0f)
                        lineTo(0f, 0f)
                    }

                    drawPath(
                        path = path,
                        color = backColor,
                        style = Fill
                    )
                }
            }
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ){
        AutoSizeText(
            text = text,
            fontSizeRange = FontSizeRange(13.sp, 16.sp),
            modifier = Modifier.fillMaxWidth(),
            color = if (isActive) { foregroundColor }
            else { foregroundColor.copy(.4f) },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
