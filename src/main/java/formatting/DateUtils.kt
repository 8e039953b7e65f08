package formatting

import app.chat.data.toDate
import java.text.SimpleDateFormat
import java.util.Locale

/** Day and time of a chat server date-time (ISO-8601), as the message list shows when a flag was resolved; "" when unreadable. */
object DateUtils {
    fun formatDate(value: String?): String =
        toDate(value)?.let { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it) }.orEmpty()

    fun formatTime(value: String?): String =
        toDate(value)?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(it) }.orEmpty()
}
