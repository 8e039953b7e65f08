/*
 * An AppError variant whose message is held in the overridden error.
 */
package app.error

data class NoApplicationFound(override val error: String) : AppError()
