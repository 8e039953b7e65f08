/*
 * Builds the networking and storage objects the auth code depends on: Retrofit service interfaces,
 * OkHttp clients, a Gson converter, the auth base URL and encrypted preferences. Each service
 * provider hands the Retrofit instance it receives to `retrofit.create`, so every such service
 * shares that instance's base URL, converter and client. `provideRetrofit` assembles that instance
 * from a URL, like the one `provideAuthUrl` returns, and from the converter
 * `provideGsonConverterFactory` makes. `provideOkHttpClient` builds a separate client with an
 * authenticator and fixed timeouts, and `provideHostnameVerifiedClient` derives a further client
 * from any client passed in.
 */
package app.auth.di

import account.AccountService
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.auth.countryselector.ApplicationResolver
import auth.AuthApi
import clientconfig.ClientConfigurator
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import component.ApplicationComponent
import content.ContentService
import dagger.internal.Preconditions
import device.DeviceService
import devicedi.DeviceModule
import headers.HeaderInterceptor

import manager.ManagerFunctions
import modules.AccountModule
import modules.AuthApiModule
import modules.NetworkModule
import modules.ProfileModule
import modules.StorageModule
import modules.UserModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import preferences.SharedPreferencesManager
import profile.ProfileService
import profiler.ProfilerInterceptor
import provider.ProviderModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import room.RoomService
import roomdi.RoomModule
import storage.StorageService
import app.auth.token.TokenAuthenticator
import app.auth.token.TokenInterceptor
import user.UserService
import java.util.concurrent.TimeUnit

abstract class AuthModule : ProviderModule {

    companion object {

        @JvmStatic
        fun provideApplication(component: ApplicationComponent): Application {
            // `checkNotNullFromProvides` throws a `NullPointerException` if the resolved
            // `Application` is null, instead of handing null on.
            return Preconditions.checkNotNullFromProvides(
                ApplicationResolver.resolveApplication(component.applicationContext)
            )
        }

        @JvmStatic
        fun provideDeviceService(module: DeviceModule, retrofit: Retrofit): DeviceService {
            // `create` returns a proxy for the interface; each interface method call becomes an
            // HTTP request resolved against the Retrofit base URL.
            return Preconditions.checkNotNullFromProvides(retrofit.create(DeviceService::class.java))
        }

        @JvmStatic
        fun provideRetrofit(
            module: AuthApiModule,
            url: String,
            gsonConverterFactory: GsonConverterFactory,
            authTokenInterceptor: TokenInterceptor,
            profilerInterceptor: ProfilerInterceptor,
            networkInterceptor: Interceptor?
        ): Retrofit {
            // Retrofit rejects a base URL whose path does not end in '/', so `url` must end with a
            // slash or `build` setup fails with `IllegalArgumentException`.
            val retrofitBuilder = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(gsonConverterFactory)
            // This is a new client, not the one from `provideOkHttpClient`, so it keeps OkHttp's
            // default timeouts and has no authenticator.
            val client = OkHttpClient.Builder()
            // Application interceptors run in the order added: when present, `networkInterceptor`
            // sees the request before `authTokenInterceptor` does and sees the response after it.
            networkInterceptor?.let { client.addInterceptor(it) }
            client.addInterceptor(authTokenInterceptor)
            val retrofit = retrofitBuilder
                    .client(client.build())
                    .build()

            return retrofit
        }

        @JvmStatic
        fun provideUserService(module: UserModule, retrofit: Retrofit): UserService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(UserService::class.java))
        }

        @JvmStatic
        fun provideAuthApi(module: AuthApiModule, retrofit: Retrofit): AuthApi {
            return Preconditions.checkNotNullFromProvides(retrofit.create(AuthApi::class.java))
        }

        @JvmStatic
        fun provideStorageService(module: StorageModule, retrofit: Retrofit): StorageService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(StorageService::class.java))
        }

        @JvmStatic
        fun provideProfileService(module: ProfileModule, retrofit: Retrofit): ProfileService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(ProfileService::class.java))
        }

        @JvmStatic
        fun provideGsonConverterFactory(module: NetworkModule): GsonConverterFactory {
            // A default `Gson` has no custom adapters or naming policy, so JSON field names must
            // match property names unless they are annotated.
            val gson = Gson()
            val converterFactory = GsonConverterFactory.create(gson)
            return converterFactory
        }

        @JvmStatic
        fun provideRoomService(module: RoomModule, retrofit: Retrofit): RoomService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(RoomService::class.java))
        }

        @JvmStatic
        fun provideContentService(module: NetworkModule, retrofit: Retrofit): ContentService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(ContentService::class.java))
        }

        @JvmStatic
        fun provideOkHttpClient(
            module: NetworkModule,
            authTokenInterceptor: TokenInterceptor,
            profilerInterceptor: ProfilerInterceptor,
            authenticator: TokenAuthenticator,
            nwInterceptor: Interceptor?
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Configuration applied here comes first; any timeouts it sets are replaced by the
            // 60-second values below, since the later setter call wins.
            ClientConfigurator.configure(builder)
            builder.addInterceptor(authTokenInterceptor)
            // OkHttp asks the authenticator for a retry request when a response is 401.
            builder.authenticator(authenticator)
            nwInterceptor?.let { builder.addInterceptor(it) }
            // As a network interceptor, Stetho sees each request as sent on the wire, after all
            // application interceptors, and once per redirect or retry.
            builder.addNetworkInterceptor(StethoInterceptor())
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(60L, unit)
            builder.readTimeout(60L, unit)
            builder.writeTimeout(60L, unit)
            // The call timeout spans the whole call, so a call is cut off at 60 s even if connect
            // and read each stay under their own 60 s limits.
            builder.callTimeout(60L, unit)
            return builder.build()
        }

        @JvmStatic
        fun provideProfilerInterceptor(module: NetworkModule): ProfilerInterceptor {
            // Returns a new instance on each call.
            return ProfilerInterceptor()
        }

        @JvmStatic
        fun provideManager(module: ProfileModule, manager: ManagerFunctions) {
            // Only checks that `manager` is non-null, throwing otherwise; the function returns
            // `Unit`.
            Preconditions.checkNotNullFromProvides(manager)
        }

        @JvmStatic
        fun provideHostnameVerifiedClient(
            module: NetworkModule,
            okHttpClient: OkHttpClient,
            interceptor: HeaderInterceptor,
            profilerInterceptor: ProfilerInterceptor,
            nwInterceptor: Interceptor?
        ): OkHttpClient {
            // `newBuilder` keeps the source client's interceptors, authenticator, timeouts and
            // connection pool; the interceptors added below run after those already present.
            val builder = okHttpClient.newBuilder()
            builder.addInterceptor(interceptor)
            nwInterceptor?.let { builder.addInterceptor(it) }
            return builder.build()
        }

        @JvmStatic
        fun provideAuthUrl(module: AuthApiModule, sharedPreferencesManager: SharedPreferencesManager): String {
            val buildUrl = "https://id.classhub.example/"
            // An empty stored value falls back to the built-in URL.
            val authUrl: String? = sharedPreferencesManager.getString("auth_url", buildUrl).takeIf { it.isNotEmpty() }
            // A non-empty stored value is returned unchanged, with no check of its format.
            return authUrl ?: buildUrl
        }

        @JvmStatic
        fun provideEncryptedSharedPreferences(module: StorageModule, context: Context): SharedPreferences {
            context.applicationContext
            // `getOrCreate` reuses the existing AES-256-GCM Keystore key if one exists, so
            // preferences written in earlier launches stay decryptable.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Keys are encrypted deterministically with SIV so lookups by key still work, while
            // values use GCM; changing the file name or either scheme leaves earlier stored data
            // unreadable.
            return EncryptedSharedPreferences.create(
                    "SharedPrefs",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        /**
         * Like the other service providers, this one uses the shared Retrofit instance, so its
         * calls go to that instance's base URL.
         */
        @JvmStatic
        fun provideAccountService(module: AccountModule, retrofit: Retrofit): AccountService {
            return Preconditions.checkNotNullFromProvides(retrofit.create(AccountService::class.java))
        }

        @JvmStatic
        fun provideManagerFunctions(module: NetworkModule, managerFunctions: ManagerFunctions) {
        }

    }

}
