/*
 * Wraps one result of any type, possibly null, as a WorkScheduler subtype.
 */
package app.coroutines

data class Success(val result: Any?) : WorkScheduler()
