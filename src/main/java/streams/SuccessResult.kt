/*
 * Successful stream state: the stream, its class name and a nullable ward name.
 */
package streams

import app.classroom.StreamDomain

data class SuccessResult(
    val stream: StreamDomain,
    val className: String,
    val wardName: String?
) : StreamState() {
    override fun toString(): String =
        "Success(stream=$stream, className=$className, wardName=$wardName)"
}
