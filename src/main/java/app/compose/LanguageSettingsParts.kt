package app.compose

import androidx.compose.material3.ColorScheme
import app.auth.countryselector.TranslationsOnboardingState
import java.util.Locale

// What LanguageSettingsContent (the translations onboarding's language choice) reads, under the names it uses.

/** The language picked on the screen. */
internal val TranslationsOnboardingState.selectedLanguage: Locale get() = selectedLocale

/** The person's current language (their account's). */
internal val TranslationsOnboardingState.currentLanguage: Locale get() = userLocale

/** The language the app runs in (the device's unless another was chosen). */
internal val TranslationsOnboardingState.deviceLanguage: Locale get() = appLocale

/** The colour of the screen's link ("more languages"): the scheme's primary colour, as raw bits. */
internal fun ColorScheme.accentColor(): Long = primary.value.toLong()

/**
 * A language row's click (LanguageSettingsContent): [kind] 0 picks the current language, 1 the device's, handed to
 * [onLanguageChange].
 */
class AppController(
    private val onLanguageChange: kotlin.jvm.functions.Function1<Any?, Any?>,
    private val state: TranslationsOnboardingState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onLanguageChange.invoke(if (kind == 0) state.currentLanguage else state.deviceLanguage)
    }
}

/** The "more languages" link's click (LanguageSettingsContent): [onMoreLanguagesClick], then [onLanguagesClick]. */
class SliderTouchListener(
    private val onMoreLanguagesClick: kotlin.jvm.functions.Function0<Any?>,
    private val onLanguagesClick: kotlin.jvm.functions.Function0<Any?>,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onMoreLanguagesClick.invoke()
        onLanguagesClick.invoke()
    }
}
