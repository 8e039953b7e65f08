package start

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import schoolserver.Seed
import java.net.HttpURLConnection
import java.net.URL

/** The steps the tests share, as a user takes them from the app's start against the stand-in server. */
object Journey {
    /** Lets the IO work answer and the main looper hand the results on. */
    fun settle(rounds: Int = 40) = repeat(rounds) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(10) }

    fun MainActivity.signIn(password: String = Seed.PASSWORD) {
        findViewById<EditText>(R.id.et_username)!!.setText(Seed.USER_NAME)
        findViewById<EditText>(R.id.et_password)!!.setText(password)
        findViewById<View>(R.id.btn_sign_in)!!.performClick()
        settle()
    }

    /** Reads the terms to their end (the web view's own scroll event) and accepts them. */
    fun MainActivity.acceptTerms() {
        val web = findViewById<WebView>(R.id.wv_terms_of_use)!!
        web.scrollTo(0, (web.contentHeight * web.scale).toInt() + 1)
        settle(5)
        val accept = findViewById<View>(R.id.btn_accept_terms_of_use)!!
        check(accept.isEnabled) { "Accept is still off after reading the terms to their end" }
        accept.performClick()
        settle(60)
    }

    /** A signed-in user past the terms: the start, the sign-in, the terms accepted. */
    fun signedIn(): MainActivity = start().apply { signIn(); acceptTerms() }

    /** The server's own record of the seeded parent, read through its HTTP API with a session of its own. */
    fun serverUser(): JsonObject {
        val token = http("POST", "oauth/token", null, """{"grant_type":"password","username":"${Seed.USER_NAME}",""" +
            """"password":"${Seed.PASSWORD}","client_id":"${Seed.OAUTH_CLIENT_ID}","client_secret":"${Seed.OAUTH_CLIENT_SECRET}"}""")
            .get("id_token").asString
        return http("GET", "api/v1/users/${Seed.USER_ID}", token).getAsJsonObject("data").getAsJsonObject("attributes")
    }

    fun http(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val c = URL(StartSettings.server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }
}
