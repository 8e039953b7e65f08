package com.branelor.api.provider.socket.models

/** The state of the chat web socket connection. */
enum class State {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
}
