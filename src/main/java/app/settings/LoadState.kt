package app.settings

/**
 * The SMS notifications' state on the settings screens: the phone number's verification (initial, verified,
 * unverified) and the SMS dialog's answer (enabled, disabled).
 */
enum class LoadState {
    INITIAL_STATE,
    VERIFIED,
    UNVERIFIED,
    ENABLED,
    DISABLED,
}
