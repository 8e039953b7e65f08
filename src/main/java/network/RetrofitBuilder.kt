package network

import auth2.AuthSessionLoader
import com.google.crypto.tink.internal.p_2

/**
 * What the token refresh (auth2.FetchTokenJob) works with, under the name the release build left it: the user
 * repository, read for the kept refresh token ([getTimeZonesUseCase]) and for the sign-in service it refreshes through
 * ([jobDependencies], the same repository), and the sign-in's [authSessionLoader], which keeps the refreshed user.
 */
class RetrofitBuilder(
    val getTimeZonesUseCase: p_2,
    val jobDependencies: p_2,
    val authSessionLoader: AuthSessionLoader,
)
