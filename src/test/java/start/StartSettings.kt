package start

import android.content.Context
import com.branelor.app.application.BlackHatApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import preferences.SharedPreferencesManager
import schoolserver.SchoolServer

/**
 * The start's settings, as a Robolectric shadow of the app's Application: just before BlackHatApplication.onCreate
 * builds the DI graph (which reads the base URL once), the stand-in school server is started on a free loopback
 * port and the app's base URL setting (auth_url in the SharedPrefs preferences) is pointed at it; then the real
 * onCreate runs. Tests use it with @Config(shadows = [StartSettings::class], instrumentedPackages = [PACKAGE]).
 */
@Implements(BlackHatApplication::class)
class StartSettings : org.robolectric.shadows.ShadowApplication() {
    @RealObject
    lateinit var application: BlackHatApplication

    @Implementation
    fun onCreate() {
        val started = SchoolServer.start()
        server = started
        application.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE).edit()
            .putString(SharedPreferencesManager.AUTH_URL, started.baseUrl)
            .putString(app.chat.repository.ThreadsRepository.KEY_WS_CHAT_URL, started.live.url + "chat/").commit() // the chat socket (LiveSocket)
        Shadow.directlyOn<Unit, BlackHatApplication>(application, BlackHatApplication::class.java, "onCreate")
    }

    companion object {
        const val PACKAGE = "com.branelor.app.application"

        /** The server the current test's application was started against. */
        lateinit var server: SchoolServer
    }
}
