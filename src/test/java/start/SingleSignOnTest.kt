package start

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.NoRoomsAccessDialog
import com.branelor.auth.login.ui.StaffUserDialog
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schoolserver.Seed
import schoolserver.SsoSeed
import start.Journey.acceptTerms
import start.Journey.http
import start.Journey.settle
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** Job 4 and job 6's notices from the start: the district's single sign-on web flow against the stand-in sign-in service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class SingleSignOnTest {

    @After
    fun stopServer() = StartSettings.server.stop()

    /** The sign-in web view's pages as a browser loads them (the sign-in service's hosts answer from the stand-in
     *  server); the user fills in the district's sign-in form; the app's web view client sees each step. */
    private fun MainActivity.signOnWithDistrict(user: String, password: String) {
        findViewById<View>(R.id.sso_login_btn)!!.performClick()
        settle(10)
        val web = findViewById<WebView>(R.id.wv_social_login)!!
        assertTrue(web.isShown)
        var url = shadowOf(web).lastLoadedUrl
        var form: String? = null
        while (true) {
            val c = URL(StartSettings.server.baseUrl + URI(url).rawPath.trimStart('/') + (URI(url).rawQuery?.let { "?$it" } ?: "")).openConnection() as HttpURLConnection
            c.instanceFollowRedirects = false
            form?.let { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }.also { form = null }
            if (c.responseCode / 100 != 3) {
                web.webViewClient.onPageFinished(web, url)
                val action = Regex("action=\"([^\"]+)\"").find(c.inputStream.reader().readText())?.groupValues?.get(1) ?: break
                url = URI(url).resolve(action).toString(); form = "username=$user&password=" + java.net.URLEncoder.encode(password, "UTF-8")
                continue
            }
            url = URI(url).resolve(c.getHeaderField("Location")).toString()
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url); override fun isForMainFrame() = true; override fun isRedirect() = true
                override fun hasGesture() = false; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (web.webViewClient.shouldOverrideUrlLoading(web, request)) url = shadowOf(web).lastLoadedUrl
        }
        settle()
    }

    private fun MainActivity.notice(): DialogFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.first { it is StaffUserDialog || it is NoRoomsAccessDialog } as DialogFragment

    @Test
    fun aParentWhoAcceptedTheTermsGoesHome() {
        http("POST", "api/v1/users/${Seed.USER_ID}/accept_terms_of_use", Journey.serverToken())
        val activity = Journey.start()
        activity.signOnWithDistrict(Seed.USER_NAME, Seed.PASSWORD)
        repeat(10) { if (activity.navController.currentDestination?.id != R.id.homeFragment) settle(30) }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aFirstSignOnGoesOnToTheTermsThenHome() {
        val activity = Journey.start()
        activity.signOnWithDistrict(Seed.USER_NAME, Seed.PASSWORD)
        assertEquals(R.id.termsOfUseFragment, activity.navController.currentDestination?.id)
        activity.acceptTerms()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aStaffUserGetsTheStaffNoticeAndIsSignedOut() {
        val activity = Journey.start()
        activity.signOnWithDistrict(SsoSeed.STAFF_USER_NAME, SsoSeed.PASSWORD)
        val notice = activity.notice()
        assertTrue(notice is StaffUserDialog)
        assertEquals(activity.getString(R.string.staff_user_title), notice.dialog!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        notice.dialog!!.findViewById<View>(R.id.btn_take_me_there)!!.performClick()
        settle()
        assertTrue(notice.dialog == null || !notice.dialog!!.isShowing)
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aStudentWithoutRoomsAccessGetsTheNoRoomsNotice() {
        val activity = Journey.start()
        activity.signOnWithDistrict(SsoSeed.NO_ROOMS_USER_NAME, SsoSeed.PASSWORD)
        val notice = activity.notice()
        assertTrue(notice is NoRoomsAccessDialog)
        assertEquals(activity.getString(R.string.no_rooms_access_body), notice.dialog!!.findViewById<TextView>(R.id.tv_body)!!.text.toString())
        notice.dialog!!.findViewById<View>(R.id.btn_accept)!!.performClick()
        settle(10)
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
    }
}
