package app.di

import retrofit2.Retrofit

/**
 * The Retrofit service creation ProviderFactory's API cases inline (Hilt's @Provides bodies,
 * `retrofit.create(Api::class.java)`, with Kotlin's parameter / result null checks named by [parameterName]
 * and [expression]).
 */
object RetrofitServices {
    @JvmStatic
    fun create(retrofit: Retrofit?, parameterName: String, service: Class<*>, expression: String): Any =
        requireNotNull(requireNotNull(retrofit) { parameterName }.create(service)) { expression }
}
