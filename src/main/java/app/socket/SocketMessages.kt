package app.socket

import com.branelor.api.provider.socket.models.Message
import socket.MessageParser

/** A socket frame's text as a [Message] (its type, identifier and body), or null when it is no such message. */
fun Message.Companion.parse(text: String): Message? = MessageParser.parse(text)
