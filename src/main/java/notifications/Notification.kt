/*
 * Immutable notification whose month and day are kept as separate strings.
 */
package notifications

data class Notification(val message: String, val monthInUppercaseMMM: String, val dayOfMonth: String)
