package app.attachments.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a thread's attachments screen (MessagesThreadAttachmentsFragment): the thread. */
data class ThreadAttachmentsFragmentArgs(
    val threadId: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("threadId", threadId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadAttachmentsFragmentArgs {
            bundle.classLoader = ThreadAttachmentsFragmentArgs::class.java.classLoader
            val threadId = if (bundle.containsKey("threadId")) {
                bundle.getString("threadId")
                    ?: throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ThreadAttachmentsFragmentArgs(threadId)
        }
    }
}
