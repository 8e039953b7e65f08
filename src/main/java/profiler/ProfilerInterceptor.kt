package profiler

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Times each call of the app's clients and logs method, URL, status and duration (and failures) to
 * the app's log; the request and response pass unchanged.
 */
class ProfilerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.w(e, "%s %s failed after %d ms", request.method, request.url, elapsed(start))
            throw e
        }
        Timber.d("%s %s -> %d in %d ms", request.method, request.url, response.code, elapsed(start))
        return response
    }

    private fun elapsed(start: Long): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
}
