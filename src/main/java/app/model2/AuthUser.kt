/*
 * Immutable record of a signed-in user; its only logic derives guardian status from the role
 * string.
 */
package app.model2

import java.util.Locale

data class AuthUser(
    val idToken: String,
    val urnId: String,
    val id: String,
    val clientId: Int,
    val pendingTermsOfUse: Boolean,
    val locale: Locale,
    val roomsRole : String,
    val isLoggedIn: Boolean,
    val loginMethod: AuthMethod
) {
    fun isGuardian() : Boolean {
        // Case-sensitive exact match, so "Guardian" returns false.
        return roomsRole == "guardian"
    }
}
