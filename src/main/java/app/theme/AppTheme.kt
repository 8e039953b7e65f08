package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import com.branelor.chippewahillsmi.R

/** The theme the app's Compose screens are drawn in (Material 3), in the app's colours: the screens draw their main
 *  buttons' words in the primary colour on the secondary one, a light tint of it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = lightColorScheme(primary = colorResource(R.color.primaryPurple), secondary = colorResource(R.color.purple20))
    MaterialTheme(colorScheme = colors, content = content)
}

/** The style of body text in the app's Compose screens: the theme's medium body text. */
val bodyStyle: TextStyle
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.typography.bodyMedium
