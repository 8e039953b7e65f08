package app.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The rooms requests' interceptor: ClassesViewModel sets the selected class and ward here, and each
 * request of the rooms client carries them (a header the request already sets is kept).
 */
class HeaderInterceptor : Interceptor {
    @Volatile var classId: String? = null
    @Volatile var wardId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        classId?.let { if (request.header(CLASS_ID) == null) builder.header(CLASS_ID, it) }
        wardId?.let { if (request.header(WARD_ID) == null) builder.header(WARD_ID, it) }
        return chain.proceed(builder.build())
    }

    companion object {
        const val CLASS_ID = "X-Class-Id"
        const val WARD_ID = "X-Ward-Id"
    }
}
