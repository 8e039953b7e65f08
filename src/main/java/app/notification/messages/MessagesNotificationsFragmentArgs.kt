/*
 * Builds the messages fragment's two optional string arguments from a Bundle or a
 * SavedStateHandle, and an absent key yields null.
 */
package app.notification.messages

import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.navigation.NavArgs as h_2

/**
 * Both values may be null, and nothing here rejects a missing thread id.
 */
data class MessagesNotificationsFragmentArgs(
    val chatThreadId: String?,
    val uiSource: String?
) : h_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesNotificationsFragmentArgs {
            // chatThreadId's presence goes through a_2.B with the bundle and this class, while
            // uiSource uses containsKey directly.
            return MessagesNotificationsFragmentArgs(
                chatThreadId = if (a_2.B(bundle, "bundle", MessagesNotificationsFragmentArgs::class.java, "chatThreadId")) {
                    bundle.getString("chatThreadId") // may be null
                } else {
                    null
                },
                uiSource = if (bundle.containsKey("uiSource")) {
                    // A key that is present but holds a null or non-String value also gives null,
                    // so null does not prove the key was absent.
                    bundle.getString("uiSource")     // may be null
                } else {
                    null
                }
            )
        }

        /** The arguments as a view model's saved state handle holds them (Navigation's generated form). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): MessagesNotificationsFragmentArgs =
            MessagesNotificationsFragmentArgs(
                chatThreadId = if (savedStateHandle.contains("chatThreadId")) savedStateHandle.get<String>("chatThreadId") else null,
                uiSource = if (savedStateHandle.contains("uiSource")) savedStateHandle.get<String>("uiSource") else null
            )
    }
}
