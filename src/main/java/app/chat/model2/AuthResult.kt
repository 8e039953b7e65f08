package app.chat.model2

import app.model2.AuthError

// The outcomes of the sign-in use cases (PhoneLoginUseCase.loginWithPhone, EmailLoginUseCase.loginWithEmail) under the
// names the sign-in handlers (PhoneLoginResultHandler, VerifyCodeResultHandler) compare them with: each is one of the
// use cases' [AuthError]s (their DataResultFailure); a DataResultSuccess is the signed-in user.

/** A sign-in use case's failure. */
typealias AuthResult = AuthError

/** The request went through and the code is needed next (no code was given): on to the code step. */
val AuthResultSuccess: AuthError = AuthError.TokenMissing

/** The code given is wrong or out of date. */
val AuthResultInvalidCode: AuthError = AuthError.TokenExpired

/** The user name and password (or the phone number) were refused. */
val AuthResultLoginError: AuthError = AuthError.InvalidCredentials

/** The server could not answer. */
val AuthResultGeneralError: AuthError = AuthError.NetworkError

/** Any other refusal: the account can't sign in. */
val AuthResultLockedUser: AuthError = AuthError.Unknown
