package calendar

/** Who may see an event added to the device calendar. */
enum class AccessLevel {
    PRIVATE,
    ALLOWED,
}
