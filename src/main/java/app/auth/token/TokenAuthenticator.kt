/*
 * Lets OkHttp retry a rejected request once with a refreshed token. It gives up when the request
 * already carries the RetryNewToken marker or when no stored user token exists. Otherwise, under a
 * lock, it refreshes, re-reads the user and rebuilds the request with the new token and the
 * marker.
 */
package app.auth.token

import app.coroutines.flatMapSuspend
import app.serialization.getOrNull
import app.usecase.auth.RetrofitBuilder
import app.usecase.user.GetCurrentLocaleUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/*
	okHttp可以處理這個Token失效問題，只要返回一個request回去，這樣就可以重試再次失敗就算了。
 */
class TokenAuthenticator(private val refreshAuthInfoUseCase: RetrofitBuilder, private val getAuthUserUseCase: GetCurrentLocaleUseCase) : Authenticator {
	
	override fun authenticate(route: Route?, response: Response): Request? {
		
		// 如果request的header裡面原本就有RetryNewToken的話，會等於continue retry，所以就不需要再retry一次了
		if (response.request.header("RetryNewToken") != null) {
			return null
		}
		
		val previousIdToken = runBlocking {
			getAuthUserUseCase.invoke().getOrNull()?.idToken
		} ?: return null
		
		if (previousIdToken.isBlank()) {
			return null
		}
		
		// The lock makes concurrent failures on this instance refresh one after another.
		return synchronized(this) {
			
			val previousRequest = response.request
			
			// Keeps only the scheme word: "Bearer abc" gives "Bearer", so the new header reads
			// "Bearer <new token>".
			val previousToken = response.request.header("Authorization")?.split(" ")?.firstOrNull()
				?: return null
			
			return runBlocking {
				val newToken = refreshAuthInfoUseCase.invoke().flatMapSuspend { getAuthUserUseCase.invoke() }
					.let { it.getOrNull() }
					?.idToken
					?: return@runBlocking null
				
				if (newToken.isBlank()) {
					return@runBlocking null
				}
				
				return@runBlocking previousRequest.newBuilder()
					.removeHeader("Authorization")
					.addHeader("Authorization", "$previousToken $newToken")
					.addHeader("RetryNewToken", "Yes")
					.build()
			}
		}
	}
}
