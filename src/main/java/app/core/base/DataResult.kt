package app.core.base

/** Outcome of a data call: [DataResultSuccess] with its data or [DataResultFailure] with the reason. */
sealed class DataResult
