/*
 * Carries a non-null ChatThread as a RefreshResult, printed as Success(data=...).
 */
package app.chat

import app.chat.dto.ChatThread

data class ThreadSuccess(val data: ChatThread) : RefreshResult {
    override fun toString(): String = "Success(data=$data)"
}
