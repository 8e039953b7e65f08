/*
 * Socket update that can carry a Message, raw bytes or a Throwable, each defaulting to null.
 */
package com.branelor.api.provider.socket.models

import okio.ByteString as n_2

import androidx.annotation.Keep

@Keep
data class SocketUpdate(
    val message: Message? = null,
    val byteString: n_2? = null,
    val exception: Throwable? = null
)
