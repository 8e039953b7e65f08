/*
 * One result holding a list of Notification values together with a total page count.
 */
package notifications

data class Notifications(val notifications: List<Notification>, val totalPages: Int)
