/*
 * Adds the stored token to outgoing requests. It sets the Authorization header, when none is set,
 * for the rooms host, the auth service's /api/ URLs and files-api URLs. It also adds a token query
 * parameter to any URL with a "query" path segment. Until setToken is called, requests pass
 * through unchanged.
 */
package app.auth.token

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.URL

class TokenInterceptor(private val roomsUrl: String, private val authServiceUrl: String) : Interceptor {
	
	private var token: String? = null
	
	override fun intercept(chain: Interceptor.Chain): Response {
		
		val clientRequest: Request = chain.request()
		
		val clientRequestBuilder = clientRequest.newBuilder()
		
		val token = token ?: return chain.proceed(clientRequestBuilder.build())
		
		with(clientRequest) {
			
			val baseUrl = url.toString()
			
			val isDomainUrl = baseUrl.startsWith(authServiceUrl) && baseUrl.contains("/api/")
			
			val isAwsAuthUrl = baseUrl.contains("files-api")
			
			val isRequestToRoomSite = url.host.contains(URL(roomsUrl).host)
			
			if ((isRequestToRoomSite || isDomainUrl || isAwsAuthUrl) && header("Authorization") == null) {
				
				clientRequestBuilder.addHeader("Authorization", token)
			}
			
			if (url.pathSegments.contains("query")) {
				
				clientRequestBuilder.url(url.newBuilder().addQueryParameter("token", token).build())
			}
		}
		
		return chain.proceed(clientRequestBuilder.build())
	}
	
	fun setToken(newToken: String) {
		// Adds the "Bearer " prefix unless it is already there: "abc" becomes "Bearer abc".
		token = if (newToken.contains("Bearer ")) newToken else "Bearer $newToken"
	}
}
