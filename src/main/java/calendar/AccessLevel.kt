package calendar

/** Who may see an event added to the device calendar. */
abstract class AccessLevel private constructor() {
    object PRIVATE : AccessLevel()

    object ALLOWED : AccessLevel()
}
