// Stands in for Firebase Sessions' client-side handler of the session lifecycle service's replies
// (firebase-sessions, not served): a Handler on the main looper; no session service is bound here, so it
// gets no messages.
package app.session

import android.os.Handler
import android.os.Looper

class ServiceConnectionHandler(@JvmField val kind: Int, @JvmField val owner: Any) : Handler(Looper.getMainLooper())
