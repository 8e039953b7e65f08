package app.organization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A school's row in the organization picker (app.pririlor.ClassCardLambda, through the compiled-form entry
 * com.bumptech.glide.c_2.f): its name, the current school in bold and the theme's primary colour; a click picks it.
 */
object OrganizationRow {
    @JvmStatic
    fun render(name: String, modifier: Modifier?, isSelected: Boolean, onClick: Function0<*>, composer: Composer) {
        P.runComposable(composer, 0x2c1a_d202) { OrganizationItem(name, modifier ?: Modifier, isSelected) { onClick.invoke() } }
    }
}

@Composable
private fun OrganizationItem(name: String, modifier: Modifier, isSelected: Boolean, onClick: () -> Unit) {
    Text(
        name,
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
    )
}
