package app.util

import com.branelor.chippewahillsmi.R

/**
 * The message a screen shows for a failed server call's code (app.flow3.FlowStage's error results): an expired
 * session (401) asks to sign in again, anything else is the general "something went wrong".
 */
fun Int?.toStringRes(): Int = when (this) {
    401 -> R.string.session_expired_error
    else -> R.string.something_went_wrong_try_again
}
