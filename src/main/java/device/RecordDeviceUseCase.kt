package device

import app.firebase.storeTokenContinuation
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import model.PushProvider

/**
 * The "record device" use case: registers this device's push [token] for [userId] with the server (users/{id}/
 * record_device, for the client [clientId] and the push [provider]) through the user repository, which then keeps
 * the token (the step app.firebase.storeTokenContinuation); one registration at a time ([mutex]).
 */
class RecordDeviceUseCase(private val repository: p_2, private val mutex: Mutex) {
    suspend operator fun invoke(userId: String, token: String, clientId: Int, provider: PushProvider) =
        storeTokenContinuation(mutex, repository, userId, token, clientId, provider)
}
