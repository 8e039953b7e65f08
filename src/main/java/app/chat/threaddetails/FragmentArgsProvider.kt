/*
 * Returns either the fragment's arguments or the fragment itself, as a zero-argument lambda that
 * picks by the index fixed at construction.
 */
package app.chat.threaddetails

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlin.jvm.internal.Lambda

// Index 0 supplies the fragment's navigation arguments, any other index the fragment itself.
class FragmentArgsProvider(
    private val fragment: MessagesThreadDetailsFragment,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {

        return when (index) {

            0 -> {

                val args = fragment.arguments

                // The arguments are read on each invoke. A fragment without arguments fails here
                // with IllegalStateException instead of returning null.
                args ?: throw IllegalStateException(
                    "Fragment $fragment has null arguments"
                )
            }

            else -> fragment
        }
    }
}
