package model

/** The push service a device's token belongs to (recorded with the device). */
enum class PushProvider {
    BRANELOR,
    ONE_SIGNAL
}
