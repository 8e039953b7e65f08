package app.coroutines

/** Chains a suspending step after a successful [Result]; a failure passes through unchanged. */
suspend inline fun <T, R> Result<T>.flatMapSuspend(crossinline transform: suspend (T) -> Result<R>): Result<R> =
    fold(onSuccess = { transform(it) }, onFailure = { Result.failure(it) })
