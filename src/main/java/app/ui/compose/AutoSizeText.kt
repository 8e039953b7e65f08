package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.chat2.ChatListLambda

/** The font sizes an [AutoSizeText] may take: from its largest, down by its step to its smallest. */
typealias FontSizeRange = textsize.AutoSizeConfig

/**
 * A text that starts at [fontSizeRange]'s largest size and shrinks by its step on each layout that overflows, down
 * to its smallest; it is drawn once it fits (or can shrink no more). The layout callback is the app's compiled one,
 * ChatListLambda's last case, with the range, the "fits" state and the current size.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val fontSizeValue = remember(fontSizeRange) { mutableFloatStateOf(fontSizeRange.maxFontSize.value) }
    val readyToDraw = remember(fontSizeRange) { mutableStateOf(false) }
    val onTextLayout = remember(fontSizeRange) { ChatListLambda(fontSizeRange, readyToDraw, fontSizeValue, 7) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw.value) drawContent() },
        color = color,
        fontSize = fontSizeValue.floatValue.sp,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { onTextLayout(it) },
        style = style,
    )
}
