package headers

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds the headers every call of the app's host-verified client carries: JSON accepted, the device's
 * language, and the app's user agent. A header the request already sets is kept.
 */
class HeaderInterceptor(
    private val userAgent: String = "SchoolApp-Android",
    private val language: () -> String = { Locale.getDefault().toLanguageTag() },
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        if (request.header("Accept-Language") == null) builder.header("Accept-Language", language())
        if (request.header("User-Agent") == null) builder.header("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
