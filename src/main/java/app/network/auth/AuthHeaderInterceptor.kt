/*
 * Adds auth to every OkHttp request, with two paths chosen by whether the URL contains
 * "appsync-realtime-api". Plain requests get the token in an Authorization header. Realtime
 * requests get a graphql-ws subprotocol header, a base64 JSON query parameter holding the API host
 * and token, and an empty-object payload parameter. Their URL is also switched to wss.
 */
package app.network.auth

import android.util.Base64
import app.serialization.unwrap
import app.usecase.user.GetCurrentLocaleUseCase
import com.branelor.badges.remote.models.SubscriptionHeaderDTO
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthHeaderInterceptor(private val getAuthUserUseCase: GetCurrentLocaleUseCase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return (chain as RealInterceptorChain).run {

            // Blocks the calling OkHttp thread until the use case returns. A missing result or
            // token becomes an empty string.
            var mToken: String? = runBlocking { getAuthUserUseCase() }.unwrap()?.idToken ?: ""

            var mRequest = request().newBuilder()

            if (!request().url.toString().contains("appsync-realtime-api")) {
                mRequest.header("Authorization", mToken.orEmpty())
            } else {
                mRequest.header("Sec-WebSocket-Protocol", "graphql-ws")
            }

            // After this, a null token means a plain request, so the query-parameter block below
            // is skipped.
            mToken = when(request().url.toString().contains("appsync-realtime-api")) {
                true -> mToken
                false -> null
            }

            var mURL = request().url.newBuilder()

            // Realtime connections carry the auth token as a base64-encoded "header" query parameter
            if (mToken != null) {
                // For example, "x.appsync-realtime-api.y" becomes "x.appsync-api.y".
                val baseURLString = request().url.host.replace("appsync-realtime-api", "appsync-api")
                val subscriptionHeader = SubscriptionHeaderDTO(header = baseURLString, authToken = mToken)
                val headerJSON = Gson().toJson(subscriptionHeader)
                val headerByteArray = headerJSON.toByteArray(Charsets.UTF_8)

                val headerString = Base64.encodeToString(headerByteArray,0)
                mURL.addQueryParameter("header", headerString)
            }

            mRequest.url(mURL.build())

            var mFinalURL = mRequest.build()

            if (mFinalURL.url.toString().contains("appsync-realtime-api")) {
                var mFinalRequest = mFinalURL.newBuilder()
                val payload = Base64.encodeToString("{}".toByteArray(Charsets.UTF_8), 0)

                // Appended with "&" because the header parameter already began the query string.
                val urlString = "${mFinalURL.url}&payload=$payload"

                mFinalRequest.url(urlString.replace("https", "wss"))

                mFinalURL = mFinalRequest.build()
            }

            return proceed(mFinalURL)
        }
    }
}
