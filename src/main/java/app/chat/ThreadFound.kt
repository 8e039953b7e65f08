/*
 * Carries a possibly null ChatThread as a FindThreadResult, printed as Success(data=...).
 */
package app.chat

import app.chat.dto.ChatThread

data class ThreadFound(val data: ChatThread?) : FindThreadResult {
    override fun toString(): String = "Success(data=$data)"
}
