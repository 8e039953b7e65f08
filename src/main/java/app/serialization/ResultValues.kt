package app.serialization

/** The value of a result, or null when it failed (the app's form of [Result.getOrNull]). */
fun <T> Result<T>.getOrNull(): T? = fold(onSuccess = { it }, onFailure = { null })
