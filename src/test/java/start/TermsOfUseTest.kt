package start

import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Journey.acceptTerms
import start.Journey.signIn

/**
 * Job 5 from the start: a first sign-in shows the server's terms of use; Accept stays off until the web view was
 * scrolled to its end (its own scroll event: Robolectric's WebView has no engine, so nothing scrolls by itself),
 * then accepting records it on the server and the user goes on to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class TermsOfUseTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun acceptAfterReadingToTheEndGoesHome() {
        val activity = Journey.start()
        activity.signIn()
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
        val web = activity.findViewById<WebView>(R.id.wv_terms_of_use)!!
        assertTrue(String(Base64.decode(shadowOf(web).lastLoadData.data, 0)).contains("Be kind, keep your sign-in private"))
        assertFalse(activity.findViewById<View>(R.id.btn_accept_terms_of_use)!!.isEnabled)
        assertTrue(Journey.serverUser().get("pending_terms_of_use").asBoolean)

        activity.acceptTerms()
        assertFalse(Journey.serverUser().get("pending_terms_of_use").asBoolean)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
