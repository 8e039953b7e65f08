package app.chat

import app.chat.dto.ChatThread

data class ThreadFound(val data: ChatThread?) : ViewModelLazy {
    override fun toString(): String = "Success(data=$data)"
}
