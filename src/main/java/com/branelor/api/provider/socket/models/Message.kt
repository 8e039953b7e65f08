/*
 * Socket message carrying a MessageType with optional identifier and body text.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep

import socket.MessageType

@Keep
data class Message(
    val type: MessageType,
    val identifier: String?,
    val body: String?
) {
    companion object
}
