package app.messaging

/** The notification center's read filter, as the GraphQL server names it. */
enum class ActivityFilter(val rawValue: String) {
    ACTIVITY_FILTER_UNSPECIFIED("ACTIVITY_FILTER_UNSPECIFIED"),
    ACTIVITY_FILTER_UNREAD("ACTIVITY_FILTER_UNREAD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** Unread items only: the same filter as [ACTIVITY_FILTER_UNREAD]. */
        @JvmField
        val ACTIVITY_FILTER_UNREAD_ONLY: ActivityFilter = ACTIVITY_FILTER_UNREAD

        @JvmStatic
        fun safeValueOf(rawValue: String): ActivityFilter =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
