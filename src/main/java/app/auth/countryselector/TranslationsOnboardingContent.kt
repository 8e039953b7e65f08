/*
 * Compose UI for the translations onboarding dialog. TranslationsOnboardingDialogContent wraps the
 * onboarding nav host in the app theme and hands it callbacks that pop the nav back stack, toggle
 * the host ComposeView's visibility and dismiss the dialog fragment. TranslationsOnboardingContent
 * renders a language picker: it keeps the search text in remembered state, filters the supplied
 * languages by it on each recomposition and shows the current selection. Each row's selection
 * callback and the Done button both go to handleAction.
 */
package app.auth.countryselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.navigation.NavController

import app.colors.ColorUtils
import app.compose.LanguagesList
import app.onboarding.TranslationsOnboardingNavHost
import app.search.SearchField
import app.theme.AppTheme
import app.theme.bodyStyle
import app.chat.model.Language

import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.chippewahillsmi.R

/**
 * Root content of the translations onboarding dialog, wrapped in the app theme.
 */
@Composable
internal fun TranslationsOnboardingDialogContent(
    navController: NavController,
    composeView: ComposeView,
    fragment: TranslationsOnboardingDialogFragment,
) {
    AppTheme {
        // The four arguments are positional: popping the back stack, setting composeView's
        // visibility from the Boolean, dismissing the fragment, and null for the last parameter.
        TranslationsOnboardingNavHost(
            { navController.popBackStack() },
            { visible: Boolean -> composeView.isVisible = visible },
            { fragment.dismiss() },
            null,
        )
    }
}

/**
 * Language picker: headings, a search field, the selected language and the filtered language list.
 */
@Composable
internal fun TranslationsOnboardingContent(
    content: LanguagesList,
    selectedLanguage: Language?,
    handleAction: (Language?) -> Unit,
) {
    // The column has 16dp side padding and fills the dialog. Its children stack top to bottom:
    // three headings, the search field, the selection box, the scrolling list and the Done button.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        // remember keeps the query across recompositions, so typed text isn't lost when the list
        // below recomposes; it starts empty and resets when this composable leaves the
        // composition.
        val searchQuery = remember { mutableStateOf(TextFieldValue(text = "")) }

        Text(
            text = stringResource(id = R.string.almost_there),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(id = R.string.more_languages_preference_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = ColorUtils.colorResource(LocalContext.current, R.color.grey50),
            textAlign = TextAlign.Center,
            style = bodyStyle
        )
        Text(
            text = stringResource(id = R.string.language_preference),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 4.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )

        // onChange writes the new value back into searchQuery; without that, the field would keep
        // showing the old text and the filter below would never change.
        SearchField(
            value = searchQuery.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            onChange = { newValue ->
                searchQuery.value = newValue
            },
            placeholder = stringResource(R.string.search_language)
        )

        // An empty query keeps every language. Otherwise the match is a case-insensitive substring
        // test on languageName, so the query "EN" keeps both "English" and "French". The list is
        // computed in the body, so it is rebuilt on each recomposition triggered by a query
        // change.
        val filteredLanguagesList = content.items.filter { language ->
            searchQuery.value.text.isEmpty() || language.languageName.contains(searchQuery.value.text, true)
        }

        // This box only displays the current choice. It has no click handler, so the selection
        // changes only through the list rows.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = Color(0xFFF3F3F3),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
        ) {
            val selectLanguageLabel = stringResource(R.string.select_language)
            Text(
                text = selectedLanguage?.languageName ?: selectLanguageLabel
            )
        }

        // weight(1f) gives the list whatever height the headings, field and Done button leave, so
        // the button stays at the bottom while the list scrolls. weight is available here because
        // this sits in the Column's scope.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp)
        ) {
            // isSelected compares each row with selectedLanguage by equality, so with no selection
            // (null) no row is marked. A selection that the query filters out still shows in the
            // box above.
            items(filteredLanguagesList) { language ->
                LanguageItem(
                    language = language,
                    isSelected = language == selectedLanguage,
                    onLanguageSelected = { language ->
                        handleAction(language)
                    }
                )
            }
        }

        // Done sends null through handleAction, the same callback the rows use, instead of passing
        // the language shown in the selection box.
        TextButton(
            onClick = {
                handleAction(null)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .background(
                    color = MaterialTheme.colorScheme.secondary,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            Text(text = stringResource(R.string.done))
        }
    }
}
