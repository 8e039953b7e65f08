package app.auth.countryselector

/**
 * An event of the sign-in screens: what the sign-in screen is told to do next by [LoginViewModel2] (its
 * `navigation`, the events below), and the language screen's actions (LanguageViewModel.onAction).
 */
interface LoginEvent

/** Nothing is remembered to sign in with: the input fields start empty. */
object ClearInput : LoginEvent

/** The feature flags were read again: the screen shows or hides what they switch. */
object HaveRefreshFlags : LoginEvent

/** A message from the server to show as it is. */
data class StringMessage(val message: String) : LoginEvent

/** A code was sent to [phone]: on to the screen that asks for it. */
data class GoToVerify(val phone: String) : LoginEvent

/** The number [phone] needs its code entered again (the last one was refused). */
data class PhoneNumber(val phone: String) : LoginEvent

/** Signed in and the user's data loaded: on to the app. */
object HaveData : LoginEvent

/** Signed in, the terms of use still to be accepted: on to the terms screen (its acceptance checks the user's access). */
object TermsOfUsePending : LoginEvent
