/*
 * Event that carries the locale the user picked as their language.
 */
package app.auth.countryselector

import java.util.Locale

data class OnLanguageSelected(val language: Locale) : ItemSelectedEvent
