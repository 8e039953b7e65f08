/*
 * Delivers the Firebase installation ID through the producer's channel, and closes the channel if
 * the task fails or is cancelled.
 */
package app.messaging2

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.FetchInstallIdJob() {
    val idTask = FirebaseInstallations.getInstance().id
    idTask.addOnSuccessListener { id -> trySend(id) }
    idTask.addOnFailureListener { error -> close(error) }
    idTask.addOnCanceledListener { close() }
    // Suspends until the channel closes, because a successful task only sends the ID and leaves
    // the channel open.
    awaitClose { }
}
