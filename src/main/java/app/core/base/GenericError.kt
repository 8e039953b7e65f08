package app.core.base

/** The failure value of a remote call that failed without a more specific reason. */
object GenericError
