/*
 * Event that carries the signed-in user's saved locale to the screen state holder.
 */
package app.auth.countryselector

import java.util.Locale

data class UserLocaleReceived(val userLocale: Locale) : ItemSelectedEvent
