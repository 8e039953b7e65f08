/*
 * Chat state event carrying the MessageUI whose deletion was requested.
 */
package app.chat2

import com.branelor.chat.ui.models.MessageUI

class MessageDeleteRequested(val message: MessageUI) : ChatStateBase()
