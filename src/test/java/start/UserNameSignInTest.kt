package start

import android.view.View
import android.widget.EditText
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import schoolserver.Seed

/** Job 3 from the start: a user name and password sign in against the stand-in server; a first sign-in goes on to the terms of use. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class UserNameSignInTest {

    @After
    fun stopServer() = StartSettings.server.stop()

    private fun MainActivity.signIn(password: String) {
        findViewById<EditText>(R.id.et_username)!!.setText(Seed.USER_NAME)
        findViewById<EditText>(R.id.et_password)!!.setText(password)
        findViewById<View>(R.id.btn_sign_in)!!.performClick()
        // the request runs on the IO dispatcher: let it answer and the main looper hand the result on
        repeat(40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun wrongPasswordStaysOnSignInAndTheRightOneGoesOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.signIn("not-the-password")
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)

        activity.signIn(Seed.PASSWORD)
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
    }
}
