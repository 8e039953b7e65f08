package app.notifications

/** A notification center list viewed: its filter and how many pages were loaded, as the analytics event sends them. */
data class NotificationViewedParams(
    val filterType: NotificationFilterType,
    val pageCount: Int,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "filter_type" to filterType.name.lowercase(),
        "page_count" to pageCount,
    )
}
