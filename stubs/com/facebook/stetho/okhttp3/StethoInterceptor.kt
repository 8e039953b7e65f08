// Stand-in for Stetho's OkHttp 3 network interceptor (com.facebook.stetho:stetho-okhttp3, not served by
// the registry). Stetho's inspector only shows traffic in a desktop debugger; here requests pass as they are.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
