/*
 * Draws a 24dp resource icon inside a box scope, and the selected flag given at construction picks
 * both the drawable and its tint.
 */
package app.main

import app.theme.UnselectedIconTint
import app.utils.ResourceIcon
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BadgedBoxIcon(
    private val selected: Boolean,
    private val selectedIcon: Int,
    private val unselectedIcon: Int,
) : kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        bottomBadgeBox: BoxScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = P.runComposable(composer, 0x2d7c4a11) {
        val modifier = Modifier
            .size(24.dp)

        // When selected, the icon takes the theme's primary color, otherwise the shared unselected
        // tint; the same flag picks the selected or unselected drawable below.
        val tint = if (selected) MaterialTheme.colorScheme
            .primary else UnselectedIconTint

        ResourceIcon(
            if (selected) selectedIcon else unselectedIcon,
            modifier,
            tint
        )
    }
}
