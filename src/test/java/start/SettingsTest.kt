package start

import android.view.View
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openSettings
import start.Journey.settle

/**
 * Job 25 from the start: a signed-in user opens settings (the main menu's settings entry, MainMenuActionHandler case 3:
 * the settings graph), sees the name and contact the server holds for them, opens the language row and comes back,
 * and the organizations row and come back, and signs out: the app goes back to sign-in, and started again opens there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class SettingsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun settingsShowTheUserAndSignOut() {
        val activity = Journey.signedIn()
        activity.openSettings()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)

        val user = Journey.serverUser()
        assertEquals("${user.get("first_name").asString} ${user.get("last_name").asString}",
            activity.findViewById<TextView>(R.id.tv_rooms_menu_user_name)!!.text.toString())
        assertEquals(user.get("email").asString, activity.findViewById<TextView>(R.id.tv_rooms_menu_user_contact_info)!!.text.toString())

        activity.findViewById<View>(R.id.cv_default_language)!!.performClick()
        settle(20)
        assertEquals(R.id.fragment_default_settings_language, activity.navController.currentDestination?.id)
        activity.navController.popBackStack()
        settle(20)
        activity.findViewById<View>(R.id.cv_my_organizations)!!.performClick()
        settle(20)
        assertEquals(R.id.fragmetn_organizations, activity.navController.currentDestination?.id)
        activity.navController.popBackStack()
        settle(20)

        assertTrue(activity.findViewById<View>(R.id.cl_user)!!.isShown)
        activity.findViewById<View>(R.id.logout_button)!!.performClick()
        settle(60)
        // Signed out, the app goes back to sign-in, and started again it opens there.
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
        assertEquals(R.id.loginFragment, Journey.start().navController.currentDestination?.id)
    }
}
