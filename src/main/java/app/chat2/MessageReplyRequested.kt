/*
 * Chat state event carrying the MessageUI the user asked to reply to.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

class MessageReplyRequested(val message: MessageUI) : ChatStateBase()
