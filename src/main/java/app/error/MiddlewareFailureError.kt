package app.error

/** An error the sign-in middleware answers a contact verification with (app.verification holds the known ones). */
abstract class MiddlewareFailureError
