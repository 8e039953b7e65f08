/*
 * Lays out a header row: a small tappable badge on the left, and a title with an optional one-line
 * subtitle on the right. The two taps are separate, with the badge reporting through onClick and
 * the subtitle row through onSecondaryClick.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun TitleSubtitleSection(
    onClick: () -> Unit,
    title: String,
    subtitle: String,
    onSecondaryClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes after padding(8.dp), so only the inner 22 dp square (38 minus 8 on each
        // side) reacts to taps, while the background fills the full 38 dp.
        TitlePrimary(
            Modifier
                .size(38.dp)
                .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.extraSmall)
                .padding(8.dp)
                .clickable { onClick() },
            MaterialTheme.colorScheme.onPrimaryContainer
        )
        // As the Row's only weighted child, the column takes the width left after the 38 dp badge
        // and the 16 dp gap.
        Column(
            modifier = Modifier.weight(4f)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                style = LocalTextStyle.current.merge(MaterialTheme.typography.titleLarge)
            )
            // An empty subtitle removes the whole second row, including the chevron and its click
            // target.
            if (subtitle.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSecondaryClick() }
                ) {
                    // The subtitle is held to one line with an ellipsis, while the title above has
                    // no such limit and may wrap.
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium)
                    )
                    ChevronIcon()
                }
            }
        }
    }
}
