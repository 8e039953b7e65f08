package app.util

/** Whether the value reads as a whole number (a list's total count, as CachedValueUseCase checks it before paging on). */
fun Any?.isIntString(): Boolean = this?.toString()?.trim()?.toIntOrNull() != null
