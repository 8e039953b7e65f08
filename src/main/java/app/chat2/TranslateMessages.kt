/*
 * Event requesting translation of a thread's messages; the thread may be null.
 */
package app.chat2

import com.branelor.chat.ui.models.ThreadUI

data class TranslateMessages(val thread: ThreadUI?) : ChatStateBase()
