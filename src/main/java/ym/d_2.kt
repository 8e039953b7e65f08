package ym

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The app's class card of the change-class list (the release build left it under this short name;
 * app.pririlor.ClassCardLambda calls it in its compiled form): the class's name, its teacher, an unread badge,
 * the current class highlighted; a click picks it.
 */
object d_2 {
    /** ClassCard in its compiled form: [defaults] bit 4 leaves [modifier] to its default. */
    @JvmStatic
    fun c(
        className: String,
        teacherName: String?,
        modifier: Modifier?,
        hasBadge: Boolean,
        isSelected: Boolean,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val cardModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        P.runComposable(composer, 0x2c1a_d201) {
            ClassCard(className, teacherName, cardModifier, hasBadge, isSelected) { onClick.invoke() }
        }
    }
}

@Composable
private fun ClassCard(
    className: String,
    teacherName: String?,
    modifier: Modifier,
    hasBadge: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colors
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (isSelected) colors.primary.copy(alpha = 0.12f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                className,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (!teacherName.isNullOrEmpty()) {
                Text(teacherName, style = MaterialTheme.typography.body2, color = colors.onSurface.copy(alpha = 0.6f), maxLines = 1)
            }
        }
        if (hasBadge) {
            Box(Modifier.size(8.dp).background(colors.error, CircleShape))
        }
    }
}
