package auth

import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import schoolserver.SchoolServer
import schoolserver.Seed

/** Jobs 2 and 3: signing in with a phone number and its code, and with user name and password. */
class AuthApiSignInTest {

    private val server = SchoolServer.start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)

    @After
    fun tearDown() = server.stop()

    private suspend fun phone(code: String?): Response<AuthInfoDTO> =
        api.createPasswordlessSession(AuthInfoRequestDTO.AuthorizationCode.OtpAuthorizationCode(Seed.PHONE, code))

    private suspend fun password(name: String, password: String): Response<AuthInfoDTO> =
        api.loginWithPassword(AuthInfoRequestDTO.Token.Password(name, password, null))

    /** The text the server sent to the phone, read back as a person reads the message. */
    private fun lastCodeSent(): String {
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "_outbox").build()).execute().body!!.string()
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("messages").last().asJsonObject.get("code").asString
    }

    @Test
    fun phoneSignInSendsACodeAndTradesItForTokens() = runBlocking {
        val first = phone(null)
        assertEquals(401, first.code())

        val wrong = phone("000000")
        assertEquals(401, wrong.code())

        val signedIn = phone(lastCodeSent())
        assertEquals(200, signedIn.code())
        assertNotNull(signedIn.body()!!.accessToken)
        assertNotNull(signedIn.body()!!.refreshToken)
    }

    @Test
    fun userNameAndPasswordSignIn() = runBlocking {
        assertFalse(password(Seed.USER_NAME, "not-the-password").isSuccessful)
        val signedIn = password(Seed.USER_NAME, Seed.PASSWORD)
        assertEquals("Bearer", signedIn.body()!!.tokenType)
        assertNotNull(signedIn.body()!!.idToken)
    }
}
