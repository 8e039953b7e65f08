package component

import android.content.Context

/**
 * The graph's application context module (Hilt's ApplicationContextModule): holds the application's
 * context for the providers that need it (app.core.AppContextModule, AuthModule.provideApplication).
 */
class ApplicationComponent(@JvmField val applicationContext: Context) {

    /** The same context, under the name the view-model providers read. */
    @JvmField
    val context: Context = applicationContext
}
