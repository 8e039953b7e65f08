package streams

/** State of a loaded stream post: [SuccessResult] with the post and its class/ward names, or [ErrorState]. */
sealed class StreamState
