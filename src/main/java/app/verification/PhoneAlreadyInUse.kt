package app.verification

import app.error.MiddlewareFailureError

/** The phone number to verify is already another user's. */
object PhoneAlreadyInUse : MiddlewareFailureError()
