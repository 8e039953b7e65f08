/*
 * Delivers the Firebase Messaging registration token through the producer's channel, and closes
 * the channel if the task fails or is cancelled.
 */
package app.messaging2

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.FetchTokenJob() {
    val tokenTask = FirebaseMessaging.getInstance().token
    tokenTask.addOnSuccessListener { token -> trySend(token) }
    tokenTask.addOnFailureListener { error -> close(error) }
    tokenTask.addOnCanceledListener { close() }
    // Suspends until the channel closes, because a successful task only sends the token and leaves
    // the channel open.
    awaitClose { }
}
