package com.branelor.api.provider.socket

/** Handed to the socket's listeners when the connection was closed or dropped (no keep-alive came). */
class SocketAbortedException : Exception("Socket connection aborted")
