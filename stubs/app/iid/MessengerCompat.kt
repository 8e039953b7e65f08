// Stands in for Firebase instance-id's MessengerCompat (com.google.android.gms.iid, not on the classpath): the
// messenger of a peer that describes itself as IMessengerCompat; messages go through its binder.
package app.iid

import android.os.IBinder
import android.os.Message
import android.os.Messenger

class MessengerCompat(binder: IBinder) {
    private val messenger = Messenger(binder)

    fun send(message: Message) = messenger.send(message)
}
