package app.locale

import androidx.appcompat.app.AppCompatDelegate
import app.locale3.Locale
import app.localization.DefaultLocaleUseCase
import preferences.SharedPreferencesManager

/**
 * The user's current content locale: the language code stored in the app's settings ([LOCALE_CODE]),
 * else the application locale AppCompat applies, else the district's default locale. Screens compare
 * it with [DefaultLocaleUseCase] to know whether content is shown translated, and pass its code to
 * the server and to date formatting. Callers name the read differently (invoke, execute,
 * getCurrentLocale, getLocale, current); all give the same locale.
 */
class GetCurrentLocaleUseCase(private val preferences: SharedPreferencesManager) {

    operator fun invoke(): Locale {
        val stored = preferences.getString(LOCALE_CODE, "")
        if (stored.isNotEmpty()) return localeOf(stored)
        val applied = AppCompatDelegate.getApplicationLocales()
        if (!applied.isEmpty) applied[0]?.let { return localeOf(it.toLanguageTag()) }
        return DefaultLocaleUseCase.DEFAULT_LOCALE
    }

    fun execute(): Locale = invoke()

    fun getCurrentLocale(): Locale = invoke()

    fun getLocale(): Locale = invoke()

    fun current(): Locale = invoke()

    /** The current locale as a state holder, one for the app, brought up to date on each call (the settings screen observes it; the locale's setter calls it after a change). */
    fun currentLocale(): kotlinx.coroutines.flow.StateFlow<Locale> = CURRENT.apply { value = invoke() }

    /** Stores [code] as the user's locale (what the language screen saves). */
    fun setLocale(code: String) {
        preferences.putString(LOCALE_CODE, code)
    }

    private fun localeOf(code: String): Locale {
        val javaLocale = java.util.Locale.forLanguageTag(code)
        val name = javaLocale.getDisplayName(javaLocale).ifEmpty { code }
        return Locale(displayName = name.replaceFirstChar { it.titlecase(javaLocale) }, code = code)
    }

    companion object {
        /** The setting holding the chosen language code ("en", "es"...). */
        const val LOCALE_CODE = "locale"

        private val CURRENT = kotlinx.coroutines.flow.MutableStateFlow(DefaultLocaleUseCase.DEFAULT_LOCALE)
    }
}
