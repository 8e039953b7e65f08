/*
 * Supplies, as a no-argument function, either the fragment's arguments or the fragment itself,
 * chosen by kind.
 */
package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment

class ArgumentsProvider(private val fragment: MessagesThreadAttachmentsFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        // Kind 0 fails fast when no arguments Bundle was set; any other kind returns the fragment.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
