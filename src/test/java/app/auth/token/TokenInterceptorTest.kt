package app.auth.token

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The sign-in token reaches only the school's own services, as the jobs after sign-in need. */
class TokenInterceptorTest {

    private val server = MockWebServer()
    private lateinit var interceptor: TokenInterceptor
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        interceptor = TokenInterceptor(server.url("/").toString(), "http://auth.invalid")
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        repeat(3) { server.enqueue(MockResponse()) }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun send(path: String, authorization: String? = null) {
        val request = Request.Builder().url(server.url(path))
        authorization?.let { request.header("Authorization", it) }
        client.newCall(request.build()).execute().close()
    }

    @Test
    fun withoutTokenNothingIsAdded() {
        send("/api/v1/me")
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun tokenIsSentAsBearerToTheRoomsHostAndAsQueryToGraphQl() {
        interceptor.setToken("abc")
        send("/api/v1/me")
        assertEquals("Bearer abc", server.takeRequest().getHeader("Authorization"))

        interceptor.setToken("Bearer xyz")
        send("/graphql/query")
        val graphQl = server.takeRequest()
        assertEquals("Bearer xyz", graphQl.getHeader("Authorization"))
        assertEquals("Bearer xyz", graphQl.requestUrl!!.queryParameter("token"))
    }

    @Test
    fun anAuthorizationAlreadySetIsKept() {
        interceptor.setToken("abc")
        send("/api/v1/me", authorization = "Basic other")
        assertEquals("Basic other", server.takeRequest().getHeader("Authorization"))
    }
}
