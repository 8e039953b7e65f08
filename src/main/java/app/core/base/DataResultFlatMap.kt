package app.core.base

/** Chains a data call on a success: [transform] gets the success's data; a failure is passed on as it is. */
@Suppress("UNCHECKED_CAST")
inline fun <T> DataResult.flatMap(transform: (T) -> DataResult): DataResult = when (this) {
    is DataResultSuccess<*> -> transform(data as T)
    else -> this
}
