package start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import schoolserver.Seed
import start.Journey.http
import start.Journey.settle

/** Job 3 from the start: a user name and password sign in against the stand-in server; a first sign-in goes on to the terms of use;
 *  a forgotten password: the server e-mails a reset link, and the new password set through it signs in. */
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

    @Test
    fun forgottenPasswordIsResetThroughTheEmailedLink() {
        val activity = Journey.start()
        activity.findViewById<View>(R.id.btn_forgot_pwd)!!.performClick()
        settle(10)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cv_forgot_password)!!.visibility)
        activity.findViewById<EditText>(R.id.email_input)!!.setText(Seed.EMAIL)
        activity.findViewById<View>(R.id.reset_password_btn)!!.performClick()
        settle()
        // the card closes and the user is told the e-mail went out
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_forgot_password)!!.visibility)
        assertEquals(activity.getString(R.string.reset_password_success), activity.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
        // the e-mail the server sent carries the reset link; the password set through it signs in
        val mail = http("GET", "_outbox?to=" + Seed.EMAIL, null).getAsJsonArray("messages").last().asJsonObject
        assertTrue(mail.get("text").asString.endsWith("reset_password_token=" + mail.get("code").asString))
        http("PUT", "users/password", null, """{"user":{"reset_password_token":"${mail.get("code").asString}",""" +
            """"password":"Warriors#2027","password_confirmation":"Warriors#2027"}}""")
        activity.signIn("Warriors#2027")
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
    }
}
