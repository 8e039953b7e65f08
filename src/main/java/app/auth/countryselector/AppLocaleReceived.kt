/*
 * Event that carries the app's current locale to the screen state holder's onEvent handler.
 */
package app.auth.countryselector

import java.util.Locale

data class AppLocaleReceived(val appLocale: Locale) : ItemSelectedEvent
