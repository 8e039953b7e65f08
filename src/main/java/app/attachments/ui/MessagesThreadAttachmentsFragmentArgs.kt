/*
 * Reads the required threadId navigation argument from a Bundle. A missing key and a present null
 * value fail with separate IllegalArgumentException messages.
 */
package app.attachments.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadAttachmentsFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadAttachmentsFragmentArgs {
            // Sets the class loader before reading so that the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(MessagesThreadAttachmentsFragmentArgs::class.java.classLoader)
            return MessagesThreadAttachmentsFragmentArgs(
                if (bundle.containsKey("threadId")) {
                    bundle.getString("threadId") ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
