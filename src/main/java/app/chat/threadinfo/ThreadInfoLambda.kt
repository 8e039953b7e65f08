/*
 * Function object bound to a fragment. Kind 0 returns the fragment's arguments bundle and throws
 * if it is null; any other kind returns the fragment.
 */
package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

class ThreadInfoLambda(private val selfRef: ThreadInfoFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> selfRef.arguments ?: throw IllegalStateException("Fragment $selfRef has null arguments")
            else -> selfRef
        }
    }
}
