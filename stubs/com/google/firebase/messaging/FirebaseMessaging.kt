// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served by the
// registry). No push service is reachable: the registration token is an id made once per process on
// this device, handed out through Play's Task API as the real class does.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    @Volatile
    private var currentToken: String? = null

    /** Blocking token fetch (the minified name the callers use). */
    fun a(): String = synchronized(this) {
        currentToken ?: UUID.randomUUID().toString().also { currentToken = it }
    }

    val token: Task<String> get() = Tasks.forResult(a())

    fun deleteToken(): Task<Void> {
        synchronized(this) { currentToken = null }
        return Tasks.forResult(null)
    }

    var isAutoInitEnabled: Boolean = true

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
