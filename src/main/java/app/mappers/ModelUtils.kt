package app.mappers

import P.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's selectable row of a title and a label (a language of the translations onboarding: "Current language",
 * its name), [selected] marked with a radio button; a click calls [onClick]. The compiled form, the Composer handed in,
 * as LanguageSettingsContent calls it.
 */
object ModelUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TitleLabelRow(selected: Boolean, title: String, label: String, modifier: Modifier?, onClick: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int) {
        runComposable(composer, 0x7171e001) {
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected, onClick = { onClick.invoke() })
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = title, style = MaterialTheme.typography.bodyMedium)
                    Text(text = label, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
