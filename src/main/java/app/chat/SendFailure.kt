package app.chat

import app.chat.SendResult as ClickListener

// Failure result with code 0 and an empty error message
class SendFailure : ClickListener {
    /**
     * Any two SendFailure instances are equal, consistent with the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SendFailure
    }

    override fun hashCode(): Int = 0.hashCode() * 31

    override fun toString(): String = "Error(code=0, errorMsg=)"
}
