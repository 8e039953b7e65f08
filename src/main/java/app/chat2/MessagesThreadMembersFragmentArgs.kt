/*
 * Holds the threadId navigation argument and rebuilds it from a Bundle. The key must be present
 * and hold a non-null string, or IllegalArgumentException is thrown.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadMembersFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadMembersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = MessagesThreadMembersFragmentArgs::class.java.classLoader
            val __threadId : String
            // A present key holding null and a missing key are both rejected, each with its own
            // message.
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId") ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return MessagesThreadMembersFragmentArgs(threadId = __threadId)
        }
    }
}
