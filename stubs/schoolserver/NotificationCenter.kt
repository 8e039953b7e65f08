// Part of the stand-in school server (SchoolServer.kt, which routes api/v{n}/notification_center/... here): the
// rooms service's notification center, the signed-in parent's announcement and message activities in memory,
// newest first, seeded with a few of its own, served a page at a time.
package schoolserver

import java.time.Instant
import java.time.temporal.ChronoUnit

internal object NotificationCenter {

    val announcements: List<Map<String, Any?>> = listOf(
        // the class stream's announcements (SchoolServer's posts of kind STREAM_ANNOUNCEMENT): their details open from here
        Triple("post-3", "Picture day is Thursday. Smiles ready!", 4L), Triple("post-1", "Welcome back! Our class library opens on Monday.", 9L),
    ).mapIndexed { i, (id, text, d) -> item("streamId", id, text, d, seen = i > 0) }

    val messages: List<Map<String, Any?>> = listOf(
        Triple("thread-2", "Sam did great on the spelling test today.", 0L), Triple("thread-1", "Can we meet on Thursday after school?", 6L),
    ).mapIndexed { i, (id, text, d) ->
        item("chatThreadId", id, text, d, seen = i > 0) + mapOf(
            "threadParticipants" to listOf(mapOf("userId" to "301", "firstName" to "Maria", "lastName" to "Lopez"),
                mapOf("userId" to Seed.USER_ID, "firstName" to "Jordan", "lastName" to "Rivers")),
            "unreadCount" to if (i > 0) "0" else "1")
    }

    /** page_size items after page_token (an index); filter ACTIVITY_FILTER_UNREAD keeps the unread ones. */
    fun page(all: List<Map<String, Any?>>, q: Map<String, String>): Map<String, Any?> {
        val items = if (q["filter"] == "ACTIVITY_FILTER_UNREAD") all.filter { it["seen"] != true } else all
        val size = q["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val from = q["page_token"]?.toIntOrNull() ?: 0
        val next = (from + size).takeIf { it < items.size }?.toString() ?: ""
        return mapOf("activities" to items.drop(from).take(size), "nextPageToken" to next, "previousPageToken" to "",
            "pageInfo" to mapOf("totalItems" to items.size.toString(), "totalPages" to ((items.size + size - 1) / size).toString()))
    }

    fun byId(all: List<Map<String, Any?>>, id: String): Map<String, Any?>? =
        all.find { it["streamId"] == id || it["chatThreadId"] == id }

    private fun item(idKey: String, id: String, text: String, days: Long, seen: Boolean): Map<String, Any?> = mapOf(
        idKey to id, "classId" to Seed.CLASS_ID, "className" to "Grade 4B - Ms. Lopez", "content" to text,
        "author" to mapOf("userId" to "301", "avatarUrl" to "", "firstName" to "Maria", "lastName" to "Lopez"),
        "wards" to listOf(mapOf("userId" to "201", "avatarUrl" to "", "firstName" to "Sam", "lastName" to "Rivers",
            "clientId" to Seed.CLIENT_ID.toString())),
        "seen" to seen, "attachmentCount" to 0,
        "publishedAt" to Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString())
}
