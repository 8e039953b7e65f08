/*
 * Chat state event that carries the copied message as MessageUI.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

class MessageCopied(val message: MessageUI) : ChatStateBase()
