/*
 * With index 0 this returns the fragment's arguments bundle and throws IllegalStateException when
 * it is null; any other index returns the fragment itself.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadMembersFragment

class FragmentArgumentsProvider(
    private val fragment: MessagesThreadMembersFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        if (index == 0) {
            val bundle = fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )
            return bundle
        }
        return fragment
    }
}
