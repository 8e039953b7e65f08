// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served by the
// registry): a push message's data map and optional notification, read from a Bundle of extras.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" && it != "collapse_key" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val from: String? get() = bundle.getString("from")

    val messageId: String? get() = bundle.getString("google.message_id")

    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.n.") }) Notification(bundle) else null

    override fun toString(): String = "RemoteMessage(from=$from, data=$data)"

    class Notification internal constructor(bundle: Bundle) {
        val title: String? = bundle.getString("gcm.n.title")
        val body: String? = bundle.getString("gcm.n.body")
    }
}
