package app.verification

import app.error.MiddlewareFailureError

/** The verification code entered is wrong. */
object AuthenticationCodeFailed : MiddlewareFailureError()
