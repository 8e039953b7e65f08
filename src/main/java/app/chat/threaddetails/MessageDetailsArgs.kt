/*
 * Holds the arguments for the thread details screen and rebuilds them from a Bundle. The item
 * value is required and must be non-null, while thread is optional and becomes null when its key
 * is absent. For either key, the model class must be Parcelable or Serializable before the stored
 * value is cast.
 */
package app.chat.threaddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI

data class MessageDetailsArgs(
    val item: MessageUI,
    val thread: ThreadUI?
) : NavArgs {

    /**
     * The text names MessagesThreadDetailsFragmentArgs rather than this class, so logs show that
     * name.
     */
    override fun toString(): String =
        "MessagesThreadDetailsFragmentArgs(item=$item, thread=$thread)"

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): MessageDetailsArgs {

            // If this check fails, no value for "item" is read and the call throws at once.
            if (!android.support.v4.media.session.a_2.B(bundle, "bundle", MessageDetailsArgs::class.java, "item")) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }

            val item: MessageUI?

            if (Parcelable::class.java.isAssignableFrom(
                    MessageUI::class.java
                ) ||
                java.io.Serializable::class.java.isAssignableFrom(
                    MessageUI::class.java
                )
            ) {
                // A stored value of another type makes this cast throw ClassCastException. A null
                // result is rejected just below.
                item = bundle.get("item") as MessageUI?
            } else {
                throw UnsupportedOperationException(
                    MessageUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The item may not be null, so a key that holds null is rejected here.
            if (item == null) {
                throw IllegalArgumentException(
                    "Argument \"item\" is marked as non-null but was passed a null value."
                )
            }

            val thread: ThreadUI?

            if (bundle.containsKey("thread")) {

                if (Parcelable::class.java.isAssignableFrom(
                        ThreadUI::class.java
                    ) ||
                    java.io.Serializable::class.java.isAssignableFrom(
                        ThreadUI::class.java
                    )
                ) {

                    // Unlike item, a "thread" key that holds null is accepted, and the thread
                    // stays null.
                    thread = bundle.get("thread") as ThreadUI?

                } else {

                    throw UnsupportedOperationException(
                        ThreadUI::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {

                thread = null
            }

            return MessageDetailsArgs(
                item = item,
                thread = thread
            )
        }
    }
}
