package provider

/**
 * One dependency of the app's graph, created on [get]: the provider type of the hand-written Dagger
 * component (app.di.AppComponent's switching providers, app.di.ProviderFactory) and of the modules
 * whose static @Provides methods feed it (app.auth.di.AuthModule).
 */
interface ProviderModule : javax.inject.Provider<Any> {
    override fun get(): Any
}
