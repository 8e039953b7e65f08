package app.locale

import java.util.Locale

/** Told when the user's locale was changed (LocaleSectionLoader, once the server has it): the app follows it. */
fun interface LocaleChangeNotifier {
    fun onLocaleChanged(locale: Locale)
}
