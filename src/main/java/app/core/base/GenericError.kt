package app.core.base

/** The failure value of a remote call that failed without a more specific reason. */
object GenericError

/** The failure value of a lookup that found nothing (a form not in the cache). */
object NotFound
