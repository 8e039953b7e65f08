package storage

import com.google.firebase.messaging.FirebaseMessaging
import preferences.SharedPreferencesManager

/**
 * This device's push (FCM) registration token: the current one FirebaseMessaging holds ([currentToken]) and
 * the one last registered with the school's server ([registeredToken], kept in the app's preferences), so that
 * a token is posted again only when it changed.
 */
class TokenStore(private val preferences: SharedPreferencesManager) {

    fun currentToken(): String = FirebaseMessaging.getInstance().a()

    var registeredToken: String
        get() = preferences.getString(REGISTERED_TOKEN, "")
        set(value) = preferences.putString(REGISTERED_TOKEN, value)

    companion object {
        const val REGISTERED_TOKEN = "fcm_registered_token"
    }
}
