package services

import android.app.Application
import app.auth.di.AuthModule
import app.dining.DiningApi
import com.branelor.media.athletics.provider.repository.remote.api.AthleticsApi
import com.branelor.media.events.provider.repository.remote.api.EventsApi
import com.branelor.media.news.provider.repository.remote.api.NewsApi
import component.ApplicationComponent
import dagger.internal.Preconditions
import home.HomeApi
import retrofit2.Retrofit

/**
 * The view-model component's module providers (the release build's *_ProvideXFactory classes, as ProviderFactory
 * calls them): the application, and each screen's Retrofit API created on the app's Retrofit. The module
 * instances carry no state: they are passed along as Dagger passes them and not read.
 */
object ServiceProviders {

    @JvmStatic
    fun provideApplication(component: ApplicationComponent): Application = AuthModule.provideApplication(component)

    @JvmStatic
    fun provideAthleticsApi(module: Any?, retrofit: Retrofit): AthleticsApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(AthleticsApi::class.java))

    /** The athletics scores and schedules (the same endpoints as [provideAthleticsApi]). */
    @JvmStatic
    fun provideScoresApi(module: Any?, retrofit: Retrofit): AthleticsApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(AthleticsApi::class.java))

    /** The dining menus (the menu screen, EditorViewModel in ProviderFactory). */
    @JvmStatic
    fun provideEditorApi(module: Any?, retrofit: Retrofit): DiningApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(DiningApi::class.java))

    @JvmStatic
    fun provideEventsApi(module: Any?, retrofit: Retrofit): EventsApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(EventsApi::class.java))

    @JvmStatic
    fun provideHomeApi(module: Any?, retrofit: Retrofit): HomeApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(HomeApi::class.java))

    @JvmStatic
    fun provideImagesApi(module: Any?, retrofit: Retrofit): images.ImagesApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(images.ImagesApi::class.java))

    @JvmStatic
    fun provideNewsApi(module: Any?, retrofit: Retrofit): NewsApi =
        Preconditions.checkNotNullFromProvides(retrofit.create(NewsApi::class.java))
}
