package start

import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Journey.openSettings
import start.Journey.settle

/**
 * Job 5 from the start, its second half: a signed-in user opens settings, taps the terms of use row and reads the
 * server's terms again in the app (ConsultTermsOfUseFragment); its close button goes back to settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ConsultTermsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun settingsReopenTheTerms() {
        val activity = Journey.signedIn()
        activity.openSettings()
        activity.findViewById<View>(R.id.cv_terms_of_use)!!.performClick()
        settle(30)
        assertEquals(R.id.consultTermsOfUse, activity.navController.currentDestination?.id)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .first { it is ConsultTermsOfUseFragment }.requireView()
        val web = screen.findViewById<WebView>(R.id.wv_terms_of_use)!!
        assertTrue(String(Base64.decode(shadowOf(web).lastLoadData.data, 0)).contains("Be kind, keep your sign-in private"))

        screen.findViewById<View>(R.id.btn_close)!!.performClick()
        settle(20)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
    }
}
