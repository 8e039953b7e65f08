package calendar

/** How an event added to the device calendar shows the user's time. */
enum class Availability {
    BUSY,
}
