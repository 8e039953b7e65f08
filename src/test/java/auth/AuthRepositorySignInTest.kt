package auth

import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model2.AuthInfo
import app.service.suspend.AuthRepositoryImpl
import app.ui.AuthMapper
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import schoolserver.SchoolServer
import schoolserver.Seed

/**
 * Jobs 2 and 3: signing in with a phone number and the code texted to it, and with user name and password,
 * through the app's AuthRepositoryImpl and AuthApi against the stand-in school server.
 */
class AuthRepositorySignInTest {

    private val server = SchoolServer.start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
    private val repository = AuthRepositoryImpl(api, AuthMapper(0), Mutex(), Mutex())

    @After
    fun tearDown() = server.stop()

    /** The text the server sent to the phone, read back as a person reads the message. */
    private fun lastCodeSent(): String {
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "_outbox").build()).execute().body!!.string()
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("messages").last().asJsonObject.get("code").asString
    }

    private fun assertSignedIn(result: Any) {
        assertTrue("$result", result is DataResultSuccess<*>)
        val info = (result as DataResultSuccess<*>).data as AuthInfo
        assertTrue(info.refreshToken.isNotEmpty() && info.idToken.isNotEmpty())
    }

    @Test
    fun phoneSignInSendsACodeAndTradesItForTokens() = runBlocking {
        assertTrue(repository.requestPhoneVerification(Seed.PHONE) is DataResultSuccess<*>)
        assertTrue(repository.loginWithAuthorizationCode(Seed.PHONE, "000000") is DataResultFailure<*>)
        assertSignedIn(repository.loginWithAuthorizationCode(Seed.PHONE, lastCodeSent()))
    }

    @Test
    fun userNameAndPasswordSignIn() = runBlocking {
        assertTrue(repository.loginWithPassword(Seed.USER_NAME, "not-the-password", "") is DataResultFailure<*>)
        assertSignedIn(repository.loginWithPassword(Seed.USER_NAME, Seed.PASSWORD, ""))
    }
}
