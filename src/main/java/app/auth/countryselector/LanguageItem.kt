package app.auth.countryselector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Language

/** A row of the language picker ([TranslationsOnboardingContent]): the language's name, marked when it is the [isSelected] one. */
@Composable
internal fun LanguageItem(
    language: Language,
    isSelected: Boolean,
    onLanguageSelected: (Language) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onLanguageSelected(language) }
            .padding(vertical = 4.dp)
    ) {
        RadioButton(selected = isSelected, onClick = { onLanguageSelected(language) })
        Text(text = language.languageName)
    }
}
