/*
 * A generic AppError variant whose message is held in error.
 */
package app.error

data class UnknownError(override val error: String) : AppError()
