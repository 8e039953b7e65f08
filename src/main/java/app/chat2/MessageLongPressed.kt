/*
 * Chat state event carrying the MessageUI that received a long press.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

class MessageLongPressed(val message: MessageUI) : ChatStateBase()
