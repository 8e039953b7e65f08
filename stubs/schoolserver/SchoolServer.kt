// Stands in for the school's REST server, which can't be had here: the sign-in service (auth/, oauth/,
// users/password, time_zones.json, api/v1/locales), the district's single sign-on web flow (oauth/authorize,
// users/auth/district_app_openid_connect, users/signed_in), the users/clients API (api/v1/...), forms and brands, documents
// (v1/o/.../documents, v2/s/.../documents/search, inodes/, directories/), the district's schools
// (v1/organization_info.json), events (v1/s/.../events),
// dining menus (v1/s/.../menus.json), a school's home (v1/s/.../home.json), a pages section's pages (v1/s/.../pages.json, pages/), the staff directory (v1/s/.../directories),
// athletics (v1/s/.../scores_schedules.json), news (v1/s/.../articles.json), the live feed (v1/s/.../live_feeds.json, live_feed_images/), the combined feed (v1/s/.../combined_feeds.json), behaviour (v1/classes/...,
// v2/behaviors/...), a user's classes (v1/users/.../classes), class info and settings (v1/classes/.../info, .../teachers, .../settings), class streams (v1/classes/.../streams, v1/streams/...), assignment submissions
// (v1/assignments/..., v1/submissions/...), attachments, and chat (api/v1/chat_threads: a user's threads, a thread, its
// messages a page at a time, sending a message, creating and renaming a thread, its participants, flags, translations). A small working server on a free loopback port (JDK httpserver +
// Gson), data in memory, seeded with a little data it creates itself. The app reaches it through its
// base URL setting; tests and the start read back what it received through its HTTP API only.
package schoolserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** What the server seeds: the start and the tests sign in with these. */
object Seed {
    const val CLIENT_ID = 7                  // the school: client id = secondary organization id
    const val DISTRICT_ID = 3
    const val SECTION_ID = 12L               // the school's documents section
    const val ROOT_FOLDER_ID = SECTION_ID    // the documents section's root folder: a section keeps its documents in the folder of its id
    const val USER_ID = "101"                // the parent
    const val PHONE = "+1 555 010 0200"
    const val USER_NAME = "parent.rivers"
    const val PASSWORD = "Chippewa#2026"
    const val EMAIL = "parent@example.org"
    const val STUDENT_USER_ID = 201
    const val CLASS_ID = "class-4b"
    const val OAUTH_CLIENT_ID = "YOUR_CLIENT_ID"         // the values the app's requests carry
    const val OAUTH_CLIENT_SECRET = "YOUR_CLIENT_SECRET"
}

/** Users the district's single sign-on signs in (the app turns them away): a staff member, a student without rooms access. */
object SsoSeed {
    const val STAFF_USER_NAME = "d.whitfield"
    const val NO_ROOMS_USER_NAME = "alex.moore"
    const val PASSWORD = "Warriors#2026"
}

data class User(val id: String, val userName: String, var password: String, var phone: String, var email: String,
                val firstName: String, val lastName: String, val roomsRole: String, val mediaRole: String,
                val children: List<String> = emptyList(), var locale: String = "en",
                var timeZone: String = "Eastern Time (US & Canada)", var pendingTerms: Boolean = true,
                val devices: MutableMap<String, Map<String, Any?>> = linkedMapOf(),
                val prefs: MutableMap<Pair<String, String>, Boolean> = linkedMapOf())
data class Session(val userId: String, val expires: Long)
data class Code(val code: String, val expires: Long, var tries: Int = 0)
data class Message(val to: String, val channel: String, val text: String, val code: String?, val sentAt: String)
data class Choice(val id: String, val title: String)
data class Element(val id: Int, val title: String, val type: String, val required: Boolean = false,
                   val choices: List<Choice> = emptyList(), val config: Map<String, Any?> = emptyMap())
data class Form(val id: String, val uniqueId: String, val name: String, val status: String, val description: String,
                val closeDate: String?, val createdAt: String, val elements: List<Element>,
                val responses: MutableList<Map<String, Any?>> = mutableListOf())
data class Node(val id: Long, val parent: Long?, val name: String, val dir: Boolean, val mime: String = "",
                val data: ByteArray = ByteArray(0), val public: Boolean = true, val createdAt: String)
data class Game(val id: Long, val sport: Long, val home: String?, val away: String?, val days: Int, val hour: Int,
                val homeScore: String?, val awayScore: String?, val title: String? = null)
data class StaffEntry(val id: Long, val first: String, val last: String, val title: String, val department: String, val roleId: Long, val color: String)
data class SchoolEvent(val id: Long, val title: String, val venue: String, val days: Int, val hour: Int?, val hours: Int, val description: String)
data class Incentive(val id: String, val classId: String, val title: String, val value: Int, val type: String)
data class Klass(val id: String, val name: String, val courseId: String)
data class Post(val id: String, val classId: String, val type: String, val author: User, val createdAt: String,
                val body: String, val title: String = "", val dueDate: String = "", val maxPoints: String = "",
                val seenBy: MutableSet<String> = mutableSetOf(), val classroomId: String = "")
data class Turnin(val content: String, val attachmentIds: List<String>, val at: String)
data class Review(val grade: String, val feedback: String, val at: String)
data class Award(val incentive: Incentive, val studentUserId: String, val createdAt: String)
data class Note(val id: String, val classId: String, val studentUserId: String, val author: User, val text: String, val createdAt: String)
data class Upload(val id: String, val fileName: String?, val mime: String?, val altText: String?, val sig: String,
                  var data: ByteArray = ByteArray(0))
data class ChatThread(val id: String, val classId: String, var title: String, var participants: List<String>, val createdBy: String,
                      val messages: MutableList<ChatMsg> = mutableListOf(), val readAt: MutableMap<String, Long> = mutableMapOf())
data class ChatMsg(val id: String, val threadId: String, val content: String, val createdAt: Instant, val by: String,
                   val attachmentIds: List<String> = emptyList(), val deliveryId: String = "", var flagged: Boolean = false,
                   var reportReason: String? = null, var reportReasonType: String? = null, var flaggedBy: String? = null)
data class Part(val name: String, val filename: String?, val type: String?, val data: ByteArray) {
    val text get() = String(data, Charsets.UTF_8)
}

class Req(val ex: HttpExchange, val p: List<String>, val q: Map<String, String>, val bytes: ByteArray, val user: User?) {
    fun header(n: String): String? = ex.requestHeaders.getFirst(n)
    val json: JsonObject by lazy {
        if (header("Content-Type")?.contains("urlencoded") == true)
            JsonObject().apply { query(String(bytes)).forEach { (k, v) -> addProperty(k, v) } }
        else runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
    }
    val me get() = user!!
}

class Reply(val status: Int, val body: Any?, val type: String = "application/json; charset=utf-8")

private class Route(val method: String, pattern: String, val auth: Boolean, val h: Req.() -> Reply) {
    val regex = Regex(pattern.split("*").joinToString("([^/]+?)") { Regex.escape(it) })
}

private fun query(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}
private fun JsonObject.s(vararg path: String): String? {
    var e: JsonElement? = this
    for (k in path) e = (e as? JsonObject)?.get(k)
    return e?.takeIf { it.isJsonPrimitive }?.asString
}
private fun errBody(status: Int, error: String, message: String) =
    mapOf("error" to error, "error_description" to message, "code" to status, "message" to message)
private fun err(status: Int, error: String, message: String) = Reply(status, errBody(status, error, message))
private fun ok(body: Any? = emptyMap<String, Any>(), status: Int = 200) = Reply(status, body)
private fun key(contact: String) = if ('@' in contact) contact.trim().lowercase() else contact.filter(Char::isDigit).takeLast(10)
private fun res(type: String, id: Any, attrs: Map<String, Any?>, rels: Map<String, Any?> = emptyMap()) = buildMap<String, Any?> {
    put("type", type); put("id", id.toString()); put("attributes", attrs)
    if (rels.isNotEmpty()) put("relationships", rels.mapValues { mapOf("data" to it.value) })
}
private fun ref(type: String, id: Any) = mapOf("type" to type, "id" to id.toString())
private fun <T> page(items: List<T>, number: Int, size: Int) = items.drop((number - 1) * size).take(size)
private fun pages(count: Int, size: Int) = maxOf(1, (count + size - 1) / size)

class SchoolServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    /** The live socket beside it (LiveSocket.kt): the threads' new messages as they are sent. */
    val live = LiveSocket.start()

    fun stop() { http.stop(0); pool.shutdownNow(); live.stop() }

    /** Test switch: how many of the next messages sent to a thread the server refuses (503), as an unreachable service would. */
    @Volatile var refuseMessages = 0

    companion object {
        fun start(): SchoolServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val pool = Executors.newCachedThreadPool { Thread(it, "school-server").apply { isDaemon = true } }
            http.executor = pool
            return SchoolServer(http, pool).also { s -> http.createContext("/") { s.handle(it) }; http.start() }
        }
        private const val TTL = 7200L
        private const val TERMS = "<h1>Terms of Use</h1><p>The Chippewa Hills Schools app is for students, families " +
            "and staff of the district. Be kind, keep your sign-in private, and share only what belongs to you.</p>"
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val rng = SecureRandom()
    private val secret = ByteArray(32).also { rng.nextBytes(it) }
    private fun rnd(n: Int) = ByteArray(n).also { rng.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    private fun now() = Instant.now().epochSecond
    private fun ago(days: Long) = Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
    // submission times and their assignment's due date as the rooms service writes them (microseconds), which the history list reads
    private fun micros(at: Instant) = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(java.time.ZoneOffset.UTC).format(at)

    // ---- data ----
    private val users = linkedMapOf<String, User>()
    private val sessions = mutableMapOf<String, Session>()          // access and id tokens
    private val refreshTokens = mutableMapOf<String, String>()       // refresh token -> user id
    private val codes = mutableMapOf<String, Code>()                 // contact key -> one-time code
    private val resetTokens = mutableMapOf<String, String>()         // reset token -> user id
    private val verifiedEmails = mutableSetOf<String>()
    private val roomsFormSeen = mutableMapOf<Pair<String, String>, String>()   // (form id, user id) -> when the user opened it (rooms forms)
    private val outbox = mutableListOf<Message>()                   // texts and e-mails the server "sent"
    private val uploads = linkedMapOf<String, Upload>()
    private val timeZones = listOf("Eastern Time (US & Canada)" to -18000, "Central Time (US & Canada)" to -21600,
        "Mountain Time (US & Canada)" to -25200, "Pacific Time (US & Canada)" to -28800, "Alaska" to -32400,
        "Hawaii" to -36000, "UTC" to 0)
    private val mobileSettings = mapOf("rooms_enabled" to true, "media_enabled" to true, "flagged_messages" to true,
        "flagged_messages_for_roles" to mapOf("staff" to true, "student" to true, "guardian" to false),
        "chat_max_participants" to 25, "enabled_behavior" to true, "forms_enabled" to true, "behavior_global_points" to true,
        "announcements_one_way_sms" to true)
    private val subscriptions = listOf(
        mapOf("name" to "media", "mobile_enabled" to true, "settings" to listOf(mapOf("name" to "news", "is_enabled" to true), mapOf("name" to "events", "is_enabled" to true))),
        mapOf("name" to "rooms", "mobile_enabled" to true, "settings" to listOf(mapOf("name" to "chat", "is_enabled" to true), mapOf("name" to "behavior", "is_enabled" to true))),
        mapOf("name" to "mobile_school_app", "mobile_enabled" to true, "settings" to listOf(mapOf("name" to "forms", "is_enabled" to true), mapOf("name" to "documents", "is_enabled" to true))))
    private val brands = mapOf("brand-chs" to mapOf("id" to "brand-chs", "name" to "Chippewa Hills Schools",
        "logo_with_name" to true, "link_color" to "#0B5394", "primary_color" to "#7A1F1F"))
    private val forms = listOf(
        Form("11", "ftp-2026", "Field Trip Permission", "published", "Permission for the spring trip to the science museum.",
            ago(-30), ago(10), listOf(
                Element(101, "Student name", "short_answer", required = true, config = mapOf("character_no_limit" to 80)),
                Element(102, "May your child attend?", "single_choice", required = true, choices = listOf(Choice("1001", "Yes"), Choice("1002", "No"))),
                Element(103, "Allergies or notes", "long_answer"),
                Element(104, "Parent signature", "signature", required = true))),
        Form("12", "lunch-2026", "Lunch Account Request", "published", "Open a school lunch account.", null, ago(20), listOf(
            Element(201, "Family name", "short_answer", required = true),
            Element(202, "School", "single_choice", required = true, config = mapOf("dropdown" to true),
                choices = listOf(Choice("2001", "Elementary"), Choice("2002", "Middle School"), Choice("2003", "High School"))),
            Element(203, "Proof of address", "file_upload"))),
        Form("13", "fall-survey-2025", "Fall Survey 2025", "closed", "How was the fall term?", ago(40), ago(90), listOf(
            Element(301, "Rate the fall term", "rating", required = true, config = mapOf("upper_bound" to 5, "left_label" to "Poor", "right_label" to "Great")))),
        Form("14", "spring-survey-2026", "Spring Survey 2026", "published", "How is the spring term going?", ago(-20), ago(5), listOf(
            Element(401, "Rate the spring term", "rating", required = true, config = mapOf("upper_bound" to 5, "left_label" to "Poor", "right_label" to "Great")),
            Element(402, "What could we do better?", "long_answer"))))
    private val nodes = listOf(
        Node(Seed.ROOT_FOLDER_ID, null, "Documents", true, createdAt = ago(60)),
        Node(2, Seed.ROOT_FOLDER_ID, "Calendars", true, createdAt = ago(50)),
        Node(3, Seed.ROOT_FOLDER_ID, "Handbooks", true, createdAt = ago(50)),
        Node(4, 2, "District Calendar 2026-27.pdf", false, "application/pdf", "%PDF-1.4\n% District calendar\n%%EOF\n".toByteArray(), createdAt = ago(40)),
        Node(5, 3, "Student Handbook.pdf", false, "application/pdf", "%PDF-1.4\n% Student handbook\n%%EOF\n".toByteArray(), createdAt = ago(30)),
        Node(6, 3, "Staff Notes.txt", false, "text/plain", "For staff only.\n".toByteArray(), public = false, createdAt = ago(20)),
        Node(7, Seed.ROOT_FOLDER_ID, "Welcome Letter.txt", false, "text/plain", "Welcome to Chippewa Hills Schools!\n".toByteArray(), createdAt = ago(5))) + ClassMaterials.nodes
    // the languages the platform offers the app in: code, name in the language itself
    private val locales = listOf("en" to "English", "es" to "Español", "fr" to "Français", "ar" to "العربية", "zh-cn" to "中文 (简体)")
    private val classes = listOf(Klass(Seed.CLASS_ID, "Grade 4B - Ms. Lopez", "course-4b"), Klass("class-art", "Art - Mr. Chen", "course-art"))
    private val incentives = listOf(
        Incentive("inc-1", Seed.CLASS_ID, "Kindness", 1, "positive"), Incentive("inc-2", Seed.CLASS_ID, "Helping others", 2, "positive"),
        Incentive("inc-3", Seed.CLASS_ID, "Off task", -1, "negative"), Incentive("inc-4", Seed.CLASS_ID, "Extra recess", -5, "reward"),
        Incentive("inc-5", "class-art", "Creative work", 2, "positive"), Incentive("inc-6", "class-art", "Clean up", 1, "positive"))
    private val awards = mutableListOf<Award>()
    private val posts = mutableListOf<Post>()
    private val classAbout = mapOf(Seed.CLASS_ID to "<p>Welcome to Grade 4B! We read every day, practise math facts and explore science with hands-on projects.</p>",
        "class-art" to "<p>Art class meets on Tuesdays and Thursdays. Please send an old shirt to wear while painting.</p>")
    private val classTeacherIds = mapOf(Seed.CLASS_ID to listOf("301"))
    private val turnins = mutableMapOf<String, MutableList<Turnin>>()   // submission id (sub-<post>-<student>) -> its turn-ins
    private val reviews = mutableMapOf<String, Review>()                // submission id -> the teacher's published grade
    private val notes = mutableListOf<Note>()
    private val chatThreads = linkedMapOf<String, ChatThread>()   // chat threads by id (the chat block below)
    private var chatSeq = 1
    // the district's schools (secondary organizations) and their home sections: id, name, icon, kind (name_underscore)
    private val schoolSections = listOf(Triple(Seed.SECTION_ID, "Documents", "documents"), Triple(13L, "News", "news"),
        Triple(14L, "Events", "events"), Triple(15L, "Athletics", "athletics"), Triple(16L, "Staff", "staff"), Triple(17L, "Dining", "dining"),
        Triple(18L, "Live Feed", "live_feed"), Triple(19L, "News & Posts", "combined_feed"), Triple(20L, "Pages", "pages"),
        Triple(21L, "Forms", "forms"), Triple(22L, "Notifications", "notifications"))
    private val schools = listOf(Triple(Seed.CLIENT_ID.toLong(), "Chippewa Hills High School", 0), Triple(8L, "Chippewa Hills Middle School", 1),
        Triple(9L, "Barryton Elementary", 2))
    // the schools' push notification groups (school id -> group id, name), the devices registered for them
    // (token -> device id, per user) and the groups each user muted (user id -> group ids)
    private val notificationGroups = schools.associate { (id, name, _) -> id to listOf(id * 100 + 1 to "$name Announcements",
        id * 100 + 2 to "$name Athletics", id * 100 + 3 to "$name Closings & Delays") }
    private val notificationDevices = mutableMapOf<Pair<String, String>, Long>()
    private val mutedGroups = mutableMapOf<String, MutableSet<Long>>()
    // the events of the schools' events sections (the district's events): id, title, venue, days from today, hour (null: all day), hours long
    private val events = listOf(
        SchoolEvent(501, "Back to School Night", "High School Gym", 2, 18, 2, "Meet the teachers and tour the classrooms."),
        SchoolEvent(502, "Picture Day", "Main Office", 5, null, 0, "Bring your best smile.<!-- photographer: Lifetouch -->"),
        SchoolEvent(503, "Board of Education Meeting", "District Office", 9, 19, 2, "Open to the public."),
        SchoolEvent(504, "Fall Concert", "Auditorium", 16, 19, 1, "Band and choir perform."),
        SchoolEvent(505, "Parent-Teacher Conferences", "High School", 23, 15, 4, "Sign up through the office."),
        SchoolEvent(506, "Homecoming Game", "Warrior Stadium", -3, 19, 3, "Go Warriors!"))
    private fun eventsSection(id: String) = sectionKind(id) == "events"
    /** The kind of the section with this id (any school's), null for an unknown id. */
    private fun sectionKind(id: String): String? = id.toLongOrNull()?.let { n -> schools.firstNotNullOfOrNull { (school, _, _) ->
        schoolSections.firstOrNull { (sid, _, _) -> (if (school == Seed.CLIENT_ID.toLong()) sid else school * 100 + sid) == n }?.third } }
    private fun eventStart(e: SchoolEvent) = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit")).plusDays(e.days.toLong())
        .atTime(e.hour ?: 0, 0).atZone(java.time.ZoneId.of("America/Detroit"))
    private fun eventDto(e: SchoolEvent) = eventStart(e).let { start -> mapOf("id" to e.id, "title" to e.title, "venue" to e.venue,
        "description" to e.description, "all_day" to (e.hour == null), "start_at" to start.toOffsetDateTime().toString(),
        "end_at" to (if (e.hour == null) start.plusDays(1) else start.plusHours(e.hours.toLong())).toOffsetDateTime().toString(),
        "latitude" to "43.6925", "longitude" to "-85.2667") }
    private fun Req.eventList(): Reply {
        if (!eventsSection(p[0])) return err(404, "not_found", "Unknown events section")
        val scope = q["time_scope"].orEmpty()
        val today = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit"))
        val chosen = events.sortedBy { eventStart(it) }.filter { e ->
            if (scope.isEmpty()) !eventStart(e).toLocalDate().isBefore(today) else eventStart(e).toLocalDate().toString() == scope }
        val number = q["page_no"]?.toIntOrNull() ?: 1
        val size = q["per_page"]?.toIntOrNull() ?: 20
        val last = pages(chosen.size, size)
        return ok(mapOf("events" to page(chosen, number, size).map(::eventDto),
            "meta" to mapOf("links" to mapOf("first" to "${baseUrl}v1/s/${p[0]}/events.json?page_no=1",
                "last" to "${baseUrl}v1/s/${p[0]}/events.json?page_no=$last"))))
    }
    // the notifications the school sent (the media app's notifications screen): message, days ago
    private val sentNotifications = listOf(
        "School is closed Monday for Labor Day." to 1L, "Picture day is this Thursday: order forms went home today." to 4L,
        "Early release Friday at 12:30 for staff training." to 9L, "Welcome back! The first day of school is Tuesday." to 20L)
    private fun Req.notificationList(): Reply {
        if (sectionKind(p[0]) == null) return err(404, "not_found", "Unknown section")
        val number = q["page_no"]?.toIntOrNull() ?: 1
        val size = q["per_page"]?.toIntOrNull() ?: 20
        val last = pages(sentNotifications.size, size)
        val today = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit"))
        return ok(mapOf("notifications" to page(sentNotifications, number, size).map { (message, days) ->
            val day = today.minusDays(days)
            mapOf("message" to message, "day" to day.dayOfMonth.toString(),
                "month" to day.month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US)) },
            "meta" to mapOf("links" to mapOf("first" to "${baseUrl}v1/s/${p[0]}/notifications.json?page_no=1",
                "last" to "${baseUrl}v1/s/${p[0]}/notifications.json?page_no=$last"))))
    }
    private fun Req.eventDates(): Reply {
        if (!eventsSection(p[0])) return err(404, "not_found", "Unknown events section")
        val year = q["year"]?.toIntOrNull() ?: return err(400, "bad_request", "year is required")
        return ok(mapOf("dates" to events.map { eventStart(it).toLocalDate() }.filter { it.year == year }.map { it.toString() }.distinct().sorted()))
    }
    // the dining sections: their menu choices and a menu for each school day from today
    private val menuQueries = listOf(1 to "Elementary", 2 to "Middle & High School")
    private val lunches = listOf("Chicken tenders, green beans, applesauce", "Cheese pizza, garden salad, pears",
        "Tacos with rice and corn", "Spaghetti with meat sauce, breadstick, peas", "Turkey sandwich, carrot sticks, apple")
    private fun Req.menuList(): Reply {
        if (sectionKind(p[0]) != "dining") return err(404, "not_found", "Unknown dining section")
        val query = q["query_id"]?.toIntOrNull() ?: menuQueries.first().first
        if (menuQueries.none { it.first == query }) return err(404, "not_found", "Unknown menu")
        val today = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit"))
        val days = (0L until 28L).map { today.plusDays(it) }.filter { it.dayOfWeek.value <= 5 }
        val menus = days.mapIndexed { i, d -> mapOf("id" to query * 1000 + i + 1, "name" to d.toString(),
            "breakfast" to if (query == 1) "Cereal, toast, milk" else "Breakfast burrito, fruit, milk",
            "lunch" to lunches[(d.dayOfWeek.value - 1) % lunches.size], "dinner" to null) }
        val number = q["page_no"]?.toIntOrNull() ?: 1
        val size = q["per_page"]?.toIntOrNull() ?: 20
        return ok(mapOf("menus" to page(menus, number, size), "meta" to mapOf(
            "queries" to menuQueries.mapIndexed { i, (id, name) -> mapOf("id" to id, "name" to name, "position" to i) },
            "disclaimer" to mapOf("fda_statement" to "Menus are subject to change. Ask the kitchen about allergens.",
                "mobile_link_text" to "Nutrition information"),
            "links" to mapOf("first" to "${baseUrl}v1/s/${p[0]}/menus.json?page_no=1",
                "last" to "${baseUrl}v1/s/${p[0]}/menus.json?page_no=${pages(menus.size, size)}"))))
    }
    // a school's home (home.HomeApi, by the school's id): the district's coming events, the school's menu of the day
    // (its dining menu choice: elementary or middle & high school), its latest news and live feed posts (newest first), no logo
    private fun Req.homeSection(): Reply {
        val school = schools.firstOrNull { it.first.toString() == p[0] } ?: return err(404, "not_found", "Unknown school")
        val today = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit"))
        val coming = events.sortedBy { eventStart(it) }.filter { !eventStart(it).toLocalDate().isBefore(today) }.take(5)
        val query = if (school.third == 2) 1 else 2
        val menus = if (today.dayOfWeek.value > 5) emptyList() else listOf(mapOf(
            "breakfast" to if (query == 1) "Cereal, toast, milk" else "Breakfast burrito, fruit, milk",
            "lunch" to lunches[(today.dayOfWeek.value - 1) % lunches.size], "dinner" to null))
        return ok(mapOf("home" to mapOf("events" to coming.map(::eventDto), "combined_feed" to homeFeedItems(), "menus" to menus),
            "meta" to mapOf("logo_url" to null)))
    }
    // a pages section's pages (PagesApi, any section): each page's name and the address of the page it shows (served below)
    private val sitePages = listOf("about_us" to "About Us", "bus_information" to "Bus Information")
    // and the district's handbook, a document of the documents section (its file's address)
    private fun Req.pageList(): Reply = ok(mapOf("pages" to sitePages.map { (slug, name) -> mapOf("name" to name, "content" to "${baseUrl}pages/$slug.html") } +
        listOfNotNull(node(5)?.let { mapOf("name" to it.name.substringBeforeLast('.'), "content" to url(it)) })))
    // the staff sections' directory: its roles (the section's filters) and members
    private val staffRoles = listOf(1L to "Administration", 2L to "Teachers", 3L to "Support Staff")
    private val staff = listOf(
        StaffEntry(601, "Dana", "Whitfield", "Principal", "Administration", 1, "#7A1F1F"),
        StaffEntry(602, "Marcus", "Reed", "Assistant Principal", "Administration", 1, "#7A1F1F"),
        StaffEntry(603, "Maria", "Lopez", "Grade 4 Teacher", "Elementary", 2, "#0B5394"),
        StaffEntry(604, "Wei", "Chen", "Art Teacher", "Fine Arts", 2, "#0B5394"),
        StaffEntry(605, "Priya", "Natarajan", "Science Teacher", "Science", 2, "#0B5394"),
        StaffEntry(606, "Tom", "Baker", "Head Custodian", "Facilities", 3, "#38761D"),
        StaffEntry(607, "Linda", "Ortiz", "School Nurse", "Health Services", 3, "#38761D"))
    private fun staffDto(m: StaffEntry) = mapOf("id" to m.id, "first" to m.first, "last" to m.last, "full_name" to "${m.first} ${m.last}",
        "title" to m.title, "department" to m.department, "email" to "${m.first.lowercase()}.${m.last.lowercase()}@example.org",
        "phone_number" to "+1 555 010 0${m.id}", "link" to null, "avatar" to null, "filter_color" to m.color)
    private fun Req.staffMembers(search: Boolean): Reply {
        if (sectionKind(p[0]) != "staff") return err(404, "not_found", "Unknown staff section")
        val role = q["role_id"]?.toLongOrNull()
        val text = q["query"].orEmpty().trim()
        val chosen = staff.filter { m -> (role == null || m.roleId == role) &&
            (!search || listOf(m.first, m.last, m.title, m.department).any { it.contains(text, ignoreCase = true) }) }
            .sortedWith(compareBy({ it.last }, { it.first }))
        val size = q["per_page"]?.toIntOrNull() ?: 20
        if (search) return ok(mapOf("results" to chosen.take(size).map(::staffDto)))
        val number = q["page_no"]?.toIntOrNull() ?: 1
        return ok(mapOf("directories" to page(chosen, number, size).map(::staffDto), "meta" to mapOf("links" to mapOf(
            "first" to "${baseUrl}v1/s/${p[0]}/directories.json?page_no=1",
            "last" to "${baseUrl}v1/s/${p[0]}/directories.json?page_no=${pages(chosen.size, size)}"))))
    }
    // the athletics sections' games: id, sport (filter id), home, away, days from today, hour, scores (null: not played yet)
    private val sports = listOf(1L to "Football", 2L to "Volleyball", 3L to "Cross Country")
    private val games = listOf(
        Game(701, 1, "Chippewa Hills Warriors", "Big Rapids Cardinals", -7, 19, "28", "21"),
        Game(702, 2, "Chippewa Hills Warriors", "Morley Stanwood Mohawks", -2, 18, "3", "1"),
        Game(703, 1, "Reed City Coyotes", "Chippewa Hills Warriors", 4, 19, null, null),
        Game(704, 2, "Chippewa Hills Warriors", "Central Montcalm Hornets", 6, 18, null, null),
        Game(705, 3, null, null, 9, 16, null, null, "Conference Cross Country Meet"))
    private fun gameStart(g: Game) = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit")).plusDays(g.days.toLong())
        .atTime(g.hour, 0).atZone(java.time.ZoneId.of("America/Detroit"))
    private fun gameDto(g: Game) = mapOf("id" to g.id, "home_team" to g.home, "away_team" to g.away, "home_score" to g.homeScore,
        "away_score" to g.awayScore, "title" to g.title, "address" to if (g.home == "Chippewa Hills Warriors" || g.title != null) "Warrior Stadium, Remus" else g.home,
        "formatted_date" to gameStart(g).toOffsetDateTime().toString(), "latitude" to "43.6925", "longitude" to "-85.2667",
        "versus" to (g.home != null && g.away != null), "multi_line" to false,
        "score_lines" to if (g.homeScore != null) listOf(mapOf("id" to "${g.id}-1", "is_primary" to true, "text" to "Final: ${g.homeScore}-${g.awayScore}")) else emptyList())
    private fun Req.gameList(): Reply {
        if (sectionKind(p[0]) != "athletics") return err(404, "not_found", "Unknown athletics section")
        val filters = q["filter_ids"].orEmpty().trim('[', ']').split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        val scope = q["time_scope"].orEmpty()
        val today = java.time.LocalDate.now(java.time.ZoneId.of("America/Detroit"))
        val chosen = games.filter { g -> (filters.isEmpty() || g.sport in filters) &&
            (if (scope.isEmpty()) !gameStart(g).toLocalDate().isBefore(today) else gameStart(g).toLocalDate().toString() == scope) }.sortedBy { gameStart(it) }
        val number = q["page_no"]?.toIntOrNull() ?: 1
        val size = q["per_page"]?.toIntOrNull() ?: 20
        return ok(mapOf("scores_schedules" to page(chosen, number, size).map(::gameDto), "meta" to mapOf("links" to mapOf(
            "first" to "${baseUrl}v1/s/${p[0]}/scores_schedules.json?page_no=1",
            "last" to "${baseUrl}v1/s/${p[0]}/scores_schedules.json?page_no=${pages(chosen.size, size)}"))))
    }
    // the news sections' articles and the live feed sections' posts (newest first): title or status, author, days ago;
    // the first article's text links to a page of the site (pages/, served below)
    private val articles = listOf(
        Triple("Warriors Robotics Team Heads to State", "The robotics team won the regional final and competes in Lansing next month.", 1L),
        Triple("New Playground Opens at Barryton Elementary", "Students cut the ribbon on the new playground on Friday.", 3L),
        Triple("Fall Book Fair", "The book fair runs all week in the library, 8 a.m. to 4 p.m.", 6L))
    // the news sections' categories (the section's filters) and each article's category, in the order of the articles
    private val newsCategories = listOf(1L to "Achievements", 2L to "School Life")
    private val articleCategories = listOf(1L, 2L, 2L)
    private val livePosts = listOf(
        Triple("Spirit week starts Monday: pajama day first!", "Chippewa Hills High School", 0L),
        Triple("Congratulations to our cross country runners on a great meet.", "Warrior Athletics", 2L))
    private fun Req.feedPage(kind: String, key: String, all: List<Map<String, Any?>>): Reply {
        if (sectionKind(p[0]) != kind) return err(404, "not_found", "Unknown $kind section")
        val number = q["page_no"]?.toIntOrNull() ?: 1
        val size = q["per_page"]?.toIntOrNull() ?: 20
        return ok(mapOf(key to page(all, number, size), "meta" to mapOf("links" to mapOf(
            "first" to "${baseUrl}v1/s/${p[0]}/$key.json?page_no=1", "last" to "${baseUrl}v1/s/${p[0]}/$key.json?page_no=${pages(all.size, size)}"))))
    }
    private fun homeFeedItems() = (articleDtos().zip(articles) { dto, a -> dto + ("source" to "article") to a.third } +
        livePostDtos().zip(livePosts) { dto, post -> dto + ("source" to "live_feed") + ("image_large" to null) to post.third }).sortedBy { it.second }.map { it.first }
    private fun timeAgo(days: Long, unit: String) = if (days == 0L) "today" else "$days $unit${if (days > 1) "s" else ""} ago"
    private fun articleDtos() = articles.mapIndexed { i, (title, text, days) -> mapOf("id" to 801 + i, "title" to title,
        "content" to "<p>$text</p>" + if (i == 0) "<p><a href=\"${baseUrl}pages/bus_information.html\">Bus Information</a></p>" else "", "content_text" to text, "time_ago" to timeAgo(days, "day"), "author" to "District Communications",
        "author_avatar" to null, "cover_image" to null, "link" to null, "gallery_images" to emptyList<String>()) }
    private fun livePostDtos() = livePosts.mapIndexed { i, (status, author, days) -> mapOf("id" to 901 + i, "status" to status,
        "author" to author, "time_ago" to timeAgo(days, "day"), "avatar" to null,
        "live_feed_images" to if (i == 0) listOf<Any>(mapOf("id" to 9101, "url" to "${baseUrl}live_feed_images/9101.png",
            "alt_text" to "Students in pajamas on the school steps", "height" to 60, "width" to 80)) else emptyList<Any>()) }
    // the live feed's one photo: a small picture drawn once (school colours)
    private val livePhoto: ByteArray by lazy {
        val image = java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 80) for (y in 0 until 60) image.setRGB(x, y, if (y < 30) 0x7A1F1F else 0x0B5394)
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun organizationInfo() = mapOf(
        "parent_organization_feature_flags" to mapOf("forms_service_enabled" to true),
        "secondary_organizations" to schools.map { (id, name, pos) ->
            mapOf("id" to id, "name" to name, "token" to "org-$id", "organization_alias" to name.lowercase().replace(' ', '-'), "position" to pos,
                "logo_image_url" to null, "tzinfo" to mapOf("canonical_identifier" to "America/Detroit"),
                "settings" to mapOf("mobile" to mapOf("home_screen" to true, "combined_feed" to false, "school_app_toggle_name" to "School",
                    "school_app_button_text" to "Schools")),
                "custom_sections" to schoolSections.mapIndexed { i, (sid, sName, kind) ->
                    // section ids are unique per school: the first school keeps the seeded ones
                    val sectionId = if (id == Seed.CLIENT_ID.toLong()) sid else id * 100 + sid
                    mapOf("id" to sectionId, "name" to sName, "icon" to kind, "name_underscore" to kind, "position" to i,
                        "features" to listOf(kind), "links" to mapOf("forms" to "${baseUrl}api/v1/forms"),
                        "section_filters" to when (kind) { "staff" -> staffRoles; "athletics" -> sports; "news" -> newsCategories; else -> emptyList() }
                            .mapIndexed { r, (rid, rName) -> mapOf("id" to rid, "name" to rName, "position" to r) })
                })
        })

    init {
        val teacher = User("301", "m.lopez", rnd(12), "+1 555 010 0301", "m.lopez@example.org", "Maria", "Lopez", "teacher", "staff")
        users["101"] = User(Seed.USER_ID, Seed.USER_NAME, Seed.PASSWORD, Seed.PHONE, Seed.EMAIL, "Jordan", "Rivers", "guardian", "parent",
            children = listOf(Seed.STUDENT_USER_ID.toString()))
        users["201"] = User("201", "sam.rivers", rnd(12), "", "sam.rivers@students.example.org", "Sam", "Rivers", "student", "student")
        users["301"] = teacher
        val byId = incentives.associateBy { it.id }
        listOf("inc-1" to 12L, "inc-2" to 9L, "inc-3" to 7L, "inc-5" to 6L, "inc-1" to 3L, "inc-4" to 2L, "inc-6" to 1L)
            .forEach { (i, d) -> awards += Award(byId.getValue(i), "201", ago(d)) }
        listOf("Sam helped a classmate with fractions." to 8L, "Great focus during reading time." to 4L, "Forgot homework twice this week." to 1L)
            .forEachIndexed { i, (t, d) -> notes += Note("note-${i + 1}", Seed.CLASS_ID, "201", teacher, t, ago(d)) }
        posts += Post("post-1", Seed.CLASS_ID, "STREAM_ANNOUNCEMENT", teacher, ago(9), "Welcome back! Our class library opens on Monday.")
        posts += Post("post-2", Seed.CLASS_ID, "STREAM_ASSIGNMENT", teacher, ago(6), "Read chapter 3 and answer the questions at its end.",
            "Reading: Chapter 3", ago(-3), "10")
        posts += Post("post-3", Seed.CLASS_ID, "STREAM_ANNOUNCEMENT", teacher, ago(4), "Picture day is Thursday. Smiles ready!")
        posts += Post("post-4", Seed.CLASS_ID, "STREAM_ASSIGNMENT", teacher, ago(2), "Draw a map of your neighbourhood.",
            "Map project", ago(-7), "20")
        chatThreads["thread-1"] = ChatThread("thread-1", Seed.CLASS_ID, "", listOf(Seed.USER_ID, "301"), "301").apply {
            uploads["att-0"] = Upload("att-0", "reading-test.pdf", "application/pdf", null, rnd(12), "%PDF-1.4\n".toByteArray())
            messages += ChatMsg("msg-a", id, "Hello Jordan, Sam did great on the reading test this week!", Instant.now().minus(2, ChronoUnit.DAYS), "301", listOf("att-0"))
            messages += ChatMsg("msg-b", id, "Thank you, Ms. Lopez! He has been practising every evening.", Instant.now().minus(1, ChronoUnit.DAYS), Seed.USER_ID)
            messages += ChatMsg("msg-c", id, "It shows. Please remind him to bring his library book on Monday.", Instant.now().minus(3, ChronoUnit.HOURS), "301")
            readAt[Seed.USER_ID] = Instant.now().minus(1, ChronoUnit.DAYS).toEpochMilli()
        }
        posts += Post("post-5", "class-art", "STREAM_ASSIGNMENT", teacher, ago(1), "Bring a leaf to class for printing.", "Leaf prints", ago(-2), "5")
        // a Google Classroom assignment (done in Classroom), and a graded one: turned in by Sam, graded and returned
        posts += Post("post-7", Seed.CLASS_ID, "STREAM_ASSIGNMENT", teacher, ago(10), "Label the parts of a plant cell on the Classroom worksheet.",
            "Science: Plant cells", ago(-5), "15", classroomId = "gc-58213")
        val day = { d: Long -> micros(Instant.now().minus(d, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)) }
        posts += Post("post-6", Seed.CLASS_ID, "STREAM_ASSIGNMENT", teacher, ago(12), "Write each word of list 5 in a sentence.",
            "Spelling: List 5", day(8), "10")
        turnins["sub-post-6-201"] = mutableListOf(Turnin("My sentences are in the attached notebook page.", emptyList(), day(9)))
        reviews["sub-post-6-201"] = Review("9", "Well done! Check the spelling of 'necessary'.", day(7))
        // the parent answered the fall survey (the class forms' complete tab)
        form("13")!!.responses += mapOf("id" to 1, "form_id" to "13", "respondent" to Seed.USER_ID, "created_at" to ago(60),
            "answers" to listOf(mapOf("element_id" to "301", "answer_text" to null, "element_choice_id" to "301-4", "ranking" to null, "accepted_at" to null)))
    }

    private val routes = listOf(
        // sign-in service
        Route("POST", "auth/passwordless_session/resend_code", false) { clientCheck() ?: run { json.s("login")?.takeIf { userByPhone(it) != null }?.let { sendCode(it, "sms") }; ok() } },
        Route("POST", "auth/passwordless_session", false) { clientCheck() ?: passwordless(json.s("login"), json.s("otp_attempt")) },
        Route("POST", "oauth/token", false) { clientCheck() ?: token() },
        Route("POST", "users/password", false) { resetRequest() },
        Route("PUT", "users/password", false) { resetPassword() },
        Route("GET", "api/v1/locales", false) { ok(mapOf("locales" to locales.map { (code, name) -> mapOf("code" to code, "display_name" to name) })) },
        Route("GET", "time_zones.json", false) { ok(timeZones.map { (n, o) -> mapOf("name" to n, "utc_offset" to o, "canonical_name" to true) }) },
        Route("GET", "_outbox", false) { ok(mapOf("messages" to outbox.filter { m -> q["to"]?.let { key(it) == key(m.to) } ?: true })) },
        // the district's single sign-on (web flow, seen from the app's sign-in web view): the service's authorize page asks
        // for a sign-in (the app opens the district's page instead), the district's page signs the user in and hands the
        // tokens back in the address of the page it ends on
        Route("GET", "oauth/authorize", false) { authorize() },
        Route("GET", "users/auth/district_app_openid_connect", false) { districtPage(q["login_hint"].orEmpty(), null) },
        Route("POST", "users/auth/district_app_openid_connect/callback", false) { districtSignIn() },
        Route("GET", "users/signed_in", false) { Reply(200, "<html><body><p>Signed in. Back to the app…</p></body></html>".toByteArray(), "text/html; charset=utf-8") },
        // users and clients
        Route("GET", "api/v1/terms_of_use", true) { ok(mapOf("html" to TERMS)) },
        Route("GET", "api/v1/clients/*/mobile_settings", true) { client() ?: ok(mobileSettings) },
        Route("GET", "api/v1/clients/*/subscriptions", true) { client() ?: ok(mapOf("name" to Seed.CLIENT_ID, "type" to "client", "subscriptions" to subscriptions)) },
        Route("PUT", "api/v1/users/contact", true) { contact() },
        Route("PUT", "api/v1/users/notification_preferences", true) { notificationPreference() },
        Route("GET", "api/v1/users/notification_preferences", true) {
            ok(mapOf("notification_preferences" to me.prefs.map { (k, v) -> mapOf("service" to k.first, "channel" to k.second, "enabled" to v) }))
        },
        // the notification device and its notification groups (the settings screen)
        Route("PUT", "api/v1/notification_devices", true) { notificationDevice() },
        Route("GET", "api/v1/organizations/*/notification_groups", true) { // a school's groups; the client's: all its schools'
            val org = p[0].toLongOrNull()
            val groups = notificationGroups.filterKeys { org == Seed.CLIENT_ID.toLong() || it == org }.takeIf { it.isNotEmpty() }
                ?: return@Route err(404, "not_found", "Unknown school")
            ok(mapOf("notification_groups" to groups.flatMap { (school, list) -> list.map { (id, name) ->
                mapOf("id" to id, "name" to name, "organization_id" to school, "muted" to (id in mutedGroups[me.id].orEmpty())) } }))
        },
        Route("POST", "api/v1/organizations/*/notification_groups/*/mute", true) { muteGroup(true) },
        Route("DELETE", "api/v1/organizations/*/notification_groups/*/mute/*", true) { muteGroup(false) },
        Route("GET", "api/v1/users/*", true) { self() ?: ok(userDoc(me)) },
        Route("GET", "v1/users/me", true) { ok(roomsUser(me)) },
        Route("GET", "v1/users/*/wards", true) { self() ?: ok(mapOf("wards" to me.children.mapNotNull { users[it] }.mapIndexed { i, w ->
            mapOf("userId" to w.id, "id" to (w.id.toIntOrNull() ?: i + 1), "firstName" to w.firstName, "lastName" to w.lastName, "email" to w.email, "avatarUrl" to "") })) },
        Route("PUT", "api/v1/users/*", true) { self() ?: updateUser() },
        Route("POST", "api/v1/users/*/accept_terms_of_use", true) { self() ?: run { me.pendingTerms = false; ok(userDoc(me)) } },
        Route("POST", "api/v1/users/*/record_device", true) { self() ?: recordDevice() },
        Route("GET", "api/v1/users/*/device_tokens", true) { self() ?: ok(mapOf("device_tokens" to me.devices.values.toList())) },
        Route("DELETE", "api/v1/users/*/device_tokens/*", true) {
            self() ?: if (me.devices.remove(p[1]) != null) ok() else err(404, "not_found", "Unknown device token")
        },
        // forms
        Route("GET", "api/v1/public/brands/*", false) { brands[p[0]]?.let { ok(it) } ?: err(404, "not_found", "Unknown brand") },
        Route("GET", "api/v1/forms", false) { formList() },
        Route("GET", "api/v1/forms/*/elements", false) { form(p[0])?.let { elements(it) } ?: err(404, "not_found", "Unknown form") },
        Route("POST", "api/v1/forms/*/responses", false) { form(p[0])?.let { submit(it) } ?: err(404, "not_found", "Unknown form") },
        Route("GET", "api/v1/forms/*/responses", true) {
            form(p[0])?.let { f -> ok(mapOf("data" to f.responses.map { res("response", it["id"]!!, it - "id") })) } ?: err(404, "not_found", "Unknown form")
        },
        // the rooms service's forms (a class's forms, their elements, answers), the published forms above, and those the user answered
        Route("GET", "v1/forms", true) { roomsForms().let { l -> ok(mapOf("forms" to l.map { roomsFormDto(it) },
            "nextPageToken" to "", "previousPageToken" to "", "pageInfo" to mapOf("totalItems" to l.size, "totalPages" to 1))) } },
        Route("GET", "v1/forms/*/elements", true) { form(p[0])?.let { roomsElements(it) } ?: err(404, "not_found", "Unknown form") },
        Route("GET", "v1/forms/*", true) { form(p[0])?.let { f -> roomsFormSeen.getOrPut(f.id to me.id) { Instant.now().toString() }; ok(roomsFormDto(f)) } ?: err(404, "not_found", "Unknown form") },
        Route("POST", "v1/forms/*/answers", true) { form(p[0])?.let { roomsAnswers(it) } ?: err(404, "not_found", "Unknown form") },
        Route("POST", "api/v1/email_verification", false) { emailVerification() },
        Route("POST", "api/v1/otp_verification", false) { otpVerification() },
        // events
        Route("GET", "v1/s/*/events.json", false) { eventList() },
        Route("GET", "v1/s/*/notifications.json", false) { notificationList() },
        Route("GET", "v1/s/*/events/dates.json", false) { eventDates() },
        // athletics
        Route("GET", "v1/s/*/scores_schedules.json", false) { gameList() },
        // staff directory
        Route("GET", "v1/s/*/directories.json", false) { staffMembers(false) },
        Route("GET", "v1/s/*/directories/search.json", false) { staffMembers(true) },
        // dining
        Route("GET", "v1/s/*/menus.json", false) { menuList() },
        Route("GET", "v1/s/*/home.json", false) { homeSection() },
        // news and the live feed
        Route("GET", "v1/s/*/articles.json", false) { feedPage("news", "articles", articleDtos().filterIndexed { i, _ ->
            q["filter_id"]?.toLongOrNull().let { it == null || it == articleCategories[i] } }) },
        Route("GET", "v1/s/*/live_feeds.json", false) { feedPage("live_feed", "live_feeds", livePostDtos()) },
        Route("GET", "v1/s/*/combined_feeds.json", false) { feedPage("combined_feed", "combined_feeds", homeFeedItems()) },
        Route("GET", "live_feed_images/*", false) { if (p[0] == "9101.png") Reply(200, livePhoto, "image/png") else err(404, "not_found", "Unknown image") },
        // pages
        Route("GET", "v1/s/*/pages.json", false) { pageList() },
        Route("GET", "pages/*", false) { sitePages.firstOrNull { "${it.first}.html" == p[0] }?.let { (_, name) ->
            Reply(200, "<html><body><h1>$name</h1><p>$name of Chippewa Hills.</p></body></html>".toByteArray(), "text/html; charset=utf-8") } ?: err(404, "not_found", "Unknown page") },
        // organization: the district's schools
        Route("GET", "v1/organization_info.json", false) { ok(organizationInfo()) },
        // documents
        Route("GET", "v1/o/*/s/*/documents.json", false) {
            section() ?: node(Seed.ROOT_FOLDER_ID)!!.let { r -> ok(mapOf("assets" to files(r).map(::fileResponse), "folders" to dirs(r).map { folderResponse(it) })) }
        },
        Route("GET", "v1/o/*/s/*/documents/*.json", false) {
            section() ?: p[2].toLongOrNull()?.let { node(it) }?.takeIf { it.dir }?.let { ok(mapOf("folder" to folderResponse(it))) } ?: err(404, "not_found", "Unknown folder")
        },
        Route("GET", "v2/s/*/documents/search", false) {
            if (p[0] != Seed.SECTION_ID.toString()) err(404, "not_found", "Unknown section")
            else ok(mapOf("results" to search(node(Seed.ROOT_FOLDER_ID)!!, q["q"]).filter { !it.dir }.map(::fileResponse)))
        },
        Route("GET", "directories/*.json", false) { p[0].toLongOrNull()?.let { node(it) }?.takeIf { it.dir }?.let { ok(directory(it)) } ?: err(404, "not_found", "Unknown directory") },
        Route("GET", "inodes/*/info.json", false) { p[0].toLongOrNull()?.let { node(it) }?.let { ok(documentDto(it)) } ?: err(404, "not_found", "Unknown file") },
        Route("GET", "inodes/*/search.json", false) {
            p[0].toLongOrNull()?.let { node(it) }?.takeIf { it.dir }?.let { d -> ok(mapOf("inodes" to search(d, q["query"]).map { inodeDto(it) })) } ?: err(404, "not_found", "Unknown directory")
        },
        Route("GET", "files/*/*", false) { p[0].toLongOrNull()?.let { node(it) }?.takeIf { !it.dir }?.let { Reply(200, it.data, it.mime) } ?: err(404, "not_found", "Unknown file") },
        // behaviour
        Route("GET", "v2/behaviors/students/*/incentives", true) { guardian() ?: studentIncentives() },
        Route("GET", "v2/behaviors/students/*", true) { guardian() ?: ok(mapOf("student" to studentDto(p[0]))) },
        Route("GET", "v1/classes/*/behaviors/incentives", true) {
            classes.find { it.id == p[0] }?.let { k -> ok(listOf("positive", "negative", "reward").associate { t ->
                "${t}_incentives" to incentives.filter { it.classId == k.id && it.type == t }.map { incentiveDto(it, null) } }) } ?: err(404, "not_found", "Unknown class")
        },
        Route("GET", "v1/classes/*/behaviors/*/notes", true) { guardian(p[1]) ?: classNotes() },
        // a user's classes ("me", or a guardian's ward) and a class's settings (the parts it has turned on)
        Route("GET", "v1/users/*/classes", true) {
            val id = if (p[0] == "me") me.id else p[0]
            (if (id == me.id) null else guardian(id)) ?: ok(mapOf("courses" to classes.filter { k ->
                users[id]?.roomsRole == "student" || id in classTeacherIds[k.id].orEmpty() }.map { classDto(it) }))
        },
        Route("GET", "v1/classes/*/settings", true) {
            classes.find { it.id == p[0] }?.let { ok(mapOf("settings" to mapOf("documents" to true, "messages" to true, "classInfo" to true,
                "announcements" to true, "classwork" to true, "behavior" to true, "materials" to (p[0] in ClassMaterials.rooms)))) } ?: err(404, "not_found", "Unknown class")
        },
        // class info: a class's "about" text and its teachers
        Route("GET", "v1/classes/*/info", true) {
            classes.find { it.id == p[0] }?.let { k ->
                val owner = classTeacherIds[k.id]?.firstOrNull()?.let { users[it] }
                ok(mapOf("id" to k.id, "className" to k.name, "description" to classAbout[k.id].orEmpty(), "published" to true,
                    "owner" to owner?.let { teacherDto(it) }, "translated" to mapOf("description" to null)))
            } ?: err(404, "not_found", "Unknown class")
        },
        Route("GET", "v1/classes/*/teachers", true) {
            classes.find { it.id == p[0] }?.let { k -> ok(mapOf("staff" to classTeacherIds[k.id].orEmpty().mapNotNull { users[it] }.map { teacherDto(it) })) }
                ?: err(404, "not_found", "Unknown class")
        },
        // class streams (announcements and assignments), a page at a time by page token
        Route("GET", "v1/classes/*/streams", true) { classStream(false) },
        Route("GET", "v1/classes/*/streams/by_date", true) { classStream(true) },
        Route("POST", "v1/streams/search", true) {
            val ids = json.getAsJsonArray("streamIds")?.map { it.asString }.orEmpty()
            ok(streamPage(posts.filter { it.id in ids && it.classId == (json.s("classId") ?: it.classId) }, null, ids.size.coerceAtLeast(1)))
        },
        Route("GET", "v1/streams/*", true) {
            posts.find { it.id == p[0] }?.let { post -> post.seenBy += me.id
                val ward = users[me.children.firstOrNull() ?: me.id]!!
                ok(mapOf("stream" to streamDto(post), "className" to classes.find { it.id == post.classId }?.name,
                    "ward" to mapOf("userId" to ward.id, "firstName" to ward.firstName, "lastName" to ward.lastName)))
            } ?: err(404, "not_found", "Unknown stream")
        },
        // no translation service here: the text comes back marked with the language asked for
        Route("POST", "v1/streams/*/translate", true) {
            val lang = json.s("language_to_translate")?.takeIf { it.isNotBlank() } ?: return@Route err(422, "invalid", "No language to translate to")
            posts.find { it.id == p[0] }?.let { ok(mapOf("streamId" to it.id, "title" to if (it.title.isEmpty()) "" else "[$lang] ${it.title}", "content" to "[$lang] ${it.body}")) }
                ?: err(404, "not_found", "Unknown stream")
        },
        // an assignment with the signed-in student's (a guardian's: the first child's) submission
        Route("GET", "v1/assignments/*", true) {
            val post = posts.find { it.id == p[0] && it.type == "STREAM_ASSIGNMENT" } ?: return@Route err(404, "not_found", "Unknown assignment")
            val student = users[if (me.roomsRole == "student") me.id else me.children.firstOrNull() ?: me.id]!!
            ok(assignmentDto(post, student))
        },
        // assignment submissions: a student's turn-ins (response and attachment ids) and their history
        Route("PUT", "v1/submissions/*", true) {
            val (post, student) = submissionOf(p[0]) ?: return@Route err(404, "not_found", "Unknown submission")
            if (me.id != student.id && student.id !in me.children) return@Route err(403, "forbidden", "Not your submission")
            val ids = json.getAsJsonArray("attachment_ids")?.map { it.asString }.orEmpty()
            if (ids.any { it !in uploads && !isWebLink(it) }) return@Route err(422, "invalid_request", "Unknown attachment")
            val content = json.s("content").orEmpty()
            if (content.isBlank() && ids.isEmpty()) return@Route err(422, "invalid_request", "Nothing to turn in")
            turnins.getOrPut(p[0]) { mutableListOf() } += Turnin(content, ids, micros(Instant.now()))
            ok(mapOf("submission_id" to p[0], "assignment_id" to post.id))
        },
        Route("GET", "v1/submissions/*/histories", true) {
            val (post, student) = submissionOf(p[0]) ?: return@Route err(404, "not_found", "Unknown submission")
            val published = mapOf("id" to "${p[0]}-0", "historyType" to "ASSIGNMENT_PUBLISH", "createdAt" to post.createdAt,
                "message" to mapOf("action" to "UNKNOWN", "status" to "PUBLISHED_ASSIGNMENT", "author" to "${post.author.firstName} ${post.author.lastName}"))
            ok(mapOf("submissionId" to p[0], "submissionHistories" to listOf(published) + turnins[p[0]].orEmpty().mapIndexed { i, t ->
                mapOf("id" to "${p[0]}-${i + 1}", "historyType" to "SUBMISSION", "createdAt" to t.at, "message" to mapOf("action" to "SUBMITTED",
                    "status" to "SUBMITTED", "author" to "${student.firstName} ${student.lastName}", "content" to t.content,
                    "attachments" to t.attachmentIds.mapNotNull { uploads[it] }.map { u -> mapOf("id" to u.id, "fileName" to u.fileName,
                        "url" to "${baseUrl}uploads/${u.id}", "mimeType" to u.mime, "altText" to u.altText, "isFlagged" to false) } + t.attachmentIds.filter(::isWebLink).map(::linkDto)))
            } + listOfNotNull(reviews[p[0]]?.let { r -> mapOf("id" to "${p[0]}-r", "historyType" to "REVIEW", "createdAt" to r.at, "message" to mapOf(
                "action" to "PUBLISH_GRADE", "status" to "PUBLISHED_GRADE", "author" to "${post.author.firstName} ${post.author.lastName}", "feedback" to r.feedback)) })))
        },
        // attachments (the presigned URL is this server's uploads/)
        Route("POST", "v1/*/attachments", true) { createAttachment() },
        Route("DELETE", "v1/*/attachments", true) {
            val ids = q["attachment_ids"].orEmpty().split(',').filter { it.isNotBlank() }
            if (ids.isEmpty() || ids.any { it !in uploads }) err(404, "not_found", "Unknown attachment") else { ids.forEach { uploads.remove(it) }; ok() }
        },
        Route("PUT", "uploads/*", false) {
            uploads[p[0]]?.takeIf { it.sig == q["sig"] }?.let { it.data = bytes; ok() } ?: err(403, "forbidden", "Bad upload URL")
        },
        Route("GET", "uploads/*", false) { uploads[p[0]]?.let { Reply(200, it.data, it.mime ?: "application/octet-stream") } ?: err(404, "not_found", "Unknown upload") },
        // chat: threads of a user, a thread, its messages (pages before a time), sending, creating, participants
        Route("GET", "api/v1/chat_threads", true) { ok(mapOf("chat_threads" to chatThreads.values.filter { me.id in it.participants }
            .sortedByDescending { it.messages.lastOrNull()?.createdAt }.take(q["page_size"]?.toIntOrNull() ?: 20).map { threadDto(it, me.id) },
            "next_page_token" to "", "previous_page_token" to "", "page_info" to mapOf("totalItems" to chatThreads.values.count { me.id in it.participants }, "totalPages" to 1))) },
        Route("POST", "api/v1/chat_threads", true) { saveThread(null) },
        Route("PUT", "api/v1/chat_threads/*", true) { saveThread(p[0]) },
        Route("GET", "api/v1/chat_threads/*", true) { thread()?.let { ok(threadDto(it, me.id)) } ?: err(404, "not_found", "Unknown thread") },
        Route("GET", "api/v1/chat_threads/*/messages", true) { threadMessages() },
        Route("POST", "api/v1/chat_threads/*/messages", true) {
            if (refuseMessages > 0) { refuseMessages--; return@Route err(503, "unavailable", "Messages can't be sent now") }
            val t = thread() ?: return@Route err(404, "not_found", "Unknown thread")
            val ids = json.getAsJsonArray("attachment_ids")?.map { it.asString }.orEmpty()
            val content = json.s("content").orEmpty()
            if (content.isBlank() && ids.isEmpty()) return@Route err(422, "invalid_request", "An empty message")
            if (ids.any { it !in uploads }) return@Route err(422, "invalid_request", "Unknown attachment")
            val m = ChatMsg("msg-${chatSeq++}", t.id, content, Instant.now(), me.id, ids, json.s("deliveryId").orEmpty())
            t.messages += m; t.readAt[me.id] = m.createdAt.toEpochMilli()
            live.publish(t.classId, t.id, messageDto(m))
            ok(messageDto(m))
        },
        Route("GET", "api/v1/chat_threads/*/participants", true) {
            // no thread yet (a new thread's participant selector): p[0] is the ward, viewer_user_id the class, answered with the class's staff
            if (p[0] !in chatThreads && users[p[0]]?.roomsRole == "student") return@Route guardian() ?: classes.find { it.id == q["viewer_user_id"] }?.let { k ->
                ok(mapOf("teachers" to classTeacherIds[k.id].orEmpty().mapNotNull { users[it] }.map { participantDto(it, ChatThread("", k.id, "", emptyList(), me.id)) })) }
                ?: err(404, "not_found", "Unknown class")
            val t = thread() ?: return@Route err(404, "not_found", "Unknown thread")
            val people = t.participants.mapNotNull { users[it] }
            ok(mapOf("teachers" to people.filter { it.roomsRole == "teacher" }.map { participantDto(it, t) },
                "students" to people.filter { it.roomsRole == "guardian" }.flatMap { g -> g.children }.distinct().mapNotNull { users[it] }
                    .map { s -> participantDto(s, t) + ("guardians" to people.filter { s.id in it.children }.map { participantDto(it, t) }) }))
        },
        Route("PUT", "api/v1/chat_threads/*/messages/*/flag", true) {
            val m = thread()?.messages?.find { it.id == p[1] } ?: return@Route err(404, "not_found", "Unknown message")
            m.flagged = json.s("flagged").toBoolean()
            m.flaggedBy = me.id.takeIf { m.flagged }
            json.s("reason_type")?.let { m.reportReasonType = it; m.reportReason = json.s("reason") }; ok()
        },
        Route("PATCH", "api/v1/chat_threads/*/participants/*", true) {
            val t = thread() ?: return@Route err(404, "not_found", "Unknown thread")
            users[p[1]]?.takeIf { it.id in t.participants }?.let { ok(participantDto(it, t)) } ?: err(404, "not_found", "Unknown participant")
        },
        Route("GET", "api/v1/messages/*/translation", true) {
            chatThreads.values.flatMap { it.messages }.find { it.id == p[0] }?.let { m ->
                ok(mapOf("id" to m.id, "content" to "[${q["language"].orEmpty()}] ${m.content}", "language" to q["language"])) } ?: err(404, "not_found", "Unknown message")
        },
        // notification center (NotificationCenter.kt): pages of the user's activities, and one by id
        Route("GET", "api/*/notification_center/announcements", true) { ok(NotificationCenter.page(NotificationCenter.announcements, q)) },
        Route("GET", "api/*/notification_center/messages", true) { ok(NotificationCenter.page(NotificationCenter.messages, q)) },
        Route("GET", "api/*/notification_center/announcements/*", true) { NotificationCenter.byId(NotificationCenter.announcements, p[1])?.let { ok(it) } ?: err(404, "not_found", "Unknown announcement") },
        Route("GET", "api/*/notification_center/messages/*", true) { NotificationCenter.byId(NotificationCenter.messages, p[1])?.let { ok(it) } ?: err(404, "not_found", "Unknown message") },
    )

    // ---- chat ----
    /** The thread p[0], if the signed-in user takes part in it. */
    private fun Req.thread(): ChatThread? = chatThreads[p[0]]?.takeIf { me.id in it.participants }
    private fun participantDto(u: User, t: ChatThread) = mapOf("id" to u.id, "userId" to u.id, "firstName" to u.firstName, "lastName" to u.lastName,
        "email" to u.email, "avatarUrl" to "", "entityType" to if (u.roomsRole == "teacher") "staff" else u.roomsRole,
        "lastMessageReadAt" to (t.readAt[u.id] ?: 0L), "translateMessages" to false)
    private fun messageDto(m: ChatMsg): Map<String, Any?> = mapOf("id" to m.id, "deliveryId" to m.deliveryId.ifEmpty { m.id }, "chatThreadId" to m.threadId,
        "content" to m.content, "createdAt" to m.createdAt.toString(), "createdBy" to users[m.by]?.let { participantDto(it, chatThreads[m.threadId]!!) },
        "flagged" to m.flagged, "reportReasonType" to m.reportReasonType, "reportReason" to m.reportReason, "messageType" to "MESSAGE_TYPE_DEFAULT", "visibility" to "VISIBLE",
        "flagDetails" to m.flaggedBy?.let { mapOf("messageFlagId" to "flag-${m.id}", "status" to "MESSAGE_FLAG_STATUS_OPEN",
            "resolutionType" to "RESOLUTION_TYPE_UNRESOLVED", "reportedBy" to mapOf("id" to it, "userId" to it)) },
        "attachments" to m.attachmentIds.mapNotNull { uploads[it] }.map { u -> mapOf("id" to u.id, "fileName" to u.fileName,
            "url" to "${baseUrl}uploads/${u.id}", "mimeType" to u.mime, "altText" to u.altText) })
    private fun threadDto(t: ChatThread, viewer: String): Map<String, Any?> {
        val unread = t.messages.count { it.by != viewer && it.createdAt.toEpochMilli() > (t.readAt[viewer] ?: 0L) }
        return mapOf("id" to t.id, "class_id" to t.classId, "channel" to "CHANNEL_ROOMS", "title" to t.title, "unread_messages" to (unread > 0),
            "unread_messages_count" to unread, "participants" to t.participants.mapNotNull { users[it] }.map { participantDto(it, t) },
            "attachment_count" to t.messages.sumOf { it.attachmentIds.size }.toString(), "last_message_sent" to t.messages.lastOrNull()?.let { messageDto(it) },
            "term_id" to "term-2026", "totalParticipantsCount" to t.participants.size, "createdBy" to t.createdBy, "threadType" to "THREAD_TYPE_DEFAULT",
            "show_translate_banner" to false)
    }
    /** A page (20) of a thread's messages before last_delivered_timestamp (all, or only those with attachments), newest first;
     *  unless told to ignore it, the reader has now read the thread. */
    private fun Req.threadMessages(): Reply {
        val t = thread() ?: return err(404, "not_found", "Unknown thread")
        val before = q["last_delivered_timestamp"]?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val chosen = t.messages.filter { it.createdAt.toEpochMilli() < before && (q["filter"] != "MESSAGES_FILTER_ATTACHMENTS" || it.attachmentIds.isNotEmpty()) }
            .sortedByDescending { it.createdAt }.take(20)
        if (q["last_message_read_at_strategy"] != "IGNORE_LAST_MESSAGE_READ_AT") t.messages.lastOrNull()?.let { t.readAt[me.id] = it.createdAt.toEpochMilli() }
        return ok(mapOf("messages" to chosen.map { messageDto(it) }, "participants" to t.participants.mapNotNull { users[it] }.map { participantDto(it, t) },
            "next_page_token" to "", "previous_page_token" to ""))
    }
    /** Creates a thread (id null) or renames it and sets its participants (form fields title, participant_ids[]); the creator takes part. */
    private fun Req.saveThread(id: String?): Reply {
        val form = String(bytes).split('&').filter { '=' in it }.map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val ids = (form.filter { it.first == "participant_ids[]" }.map { it.second } + me.id).distinct()
        if (ids.any { it !in users } || ids.size < 2) return err(422, "invalid_request", "Unknown or missing participants")
        val title = form.lastOrNull { it.first == "title" }?.second.orEmpty()
        val t = if (id == null) ChatThread(generateSequence { "thread-${chatSeq++}" }.first { it !in chatThreads }, classes.first { k -> ids.any { it in classTeacherIds[k.id].orEmpty() } }.id, title, ids, me.id)
            .also { chatThreads[it.id] = it } else (thread() ?: return err(404, "not_found", "Unknown thread")).also { it.title = title; it.participants = ids }
        return ok(threadDto(t, me.id))
    }

    // ---- plumbing ----
    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath.trimStart('/')
            val matching = routes.filter { it.regex.matches(path) }
            val route = matching.firstOrNull { it.method == ex.requestMethod }
            val body = ex.requestBody.readBytes()
            when {
                matching.isEmpty() -> err(404, "not_found", "No route for $path")
                route == null -> err(405, "method_not_allowed", "${ex.requestMethod} not allowed on $path")
                else -> synchronized(this) {
                    val user = bearer(ex.requestHeaders.getFirst("Authorization"))
                    if (route.auth && user == null) err(401, "invalid_token", "The access token is missing, invalid or expired")
                        .also { ex.responseHeaders.add("WWW-Authenticate", "Bearer error=\"invalid_token\"") }
                    else {
                        val params = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
                        route.h(Req(ex, params, query(ex.requestURI.rawQuery), body, user))
                    }
                }
            }
        } catch (e: Exception) {
            err(500, "server_error", e.toString())
        }
        val bytes = when (val b = reply.body) { is ByteArray -> b; null -> ByteArray(0); else -> gson.toJson(b).toByteArray() }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun bearer(h: String?): User? {
        val t = h?.removePrefix("Bearer ")?.trim() ?: return null
        return sessions[t]?.takeIf { it.expires > now() }?.let { users[it.userId] }
    }

    private fun Req.clientCheck(): Reply? = json.s("client_id")?.let { id ->
        if (id != Seed.OAUTH_CLIENT_ID || json.s("client_secret") != Seed.OAUTH_CLIENT_SECRET) err(401, "invalid_client", "Unknown client") else null
    }
    /** The rooms service's profile of a user (RoomsInfoDTO). */
    private fun roomsUser(u: User) = mapOf("user_id" to u.id, "id" to u.id.toIntOrNull(), "active" to (u.id !in withoutRoomsAccess),
        "district_id" to Seed.DISTRICT_ID.toString(), "client_id" to Seed.CLIENT_ID.toString(), "first_name" to u.firstName,
        "last_name" to u.lastName, "email" to u.email, "avatar_url" to "", "entity_type" to u.roomsRole, "time_zone" to u.timeZone,
        "phone_number" to u.phone, "notification_preferences" to emptyList<Any>())

    // the app names a user by id or by the sign-in service's URN (the id token's sub)
    private fun Req.self(): Reply? = if (p[0] != me.id && p[0] != "urn:branelor:global:sso:user:${me.id}") err(403, "forbidden", "Not your account") else null
    private fun Req.client(): Reply? = if (p[0] != Seed.CLIENT_ID.toString()) err(404, "not_found", "Unknown client") else null
    private fun Req.section(): Reply? =
        if (p[0] != Seed.CLIENT_ID.toString() || p[1] != Seed.SECTION_ID.toString()) err(404, "not_found", "Unknown school or section") else null
    private fun Req.guardian(student: String = p[0]): Reply? = when {
        users[student]?.roomsRole != "student" -> err(404, "not_found", "Unknown student")
        me.id != student && student !in me.children && me.roomsRole != "teacher" -> err(403, "forbidden", "Not your student")
        else -> null
    }

    // ---- sign-in ----
    private fun sendCode(to: String, channel: String): String {
        val c = (100000 + rng.nextInt(900000)).toString()
        codes[key(to)] = Code(c, now() + 600)
        outbox += Message(to, channel, "Your Chippewa Hills Schools verification code is $c", c, Instant.now().toString())
        return c
    }

    private fun checkCode(contact: String, otp: String): Boolean {
        val c = codes[key(contact)] ?: return false
        if (c.expires < now() || c.tries >= 5) { codes.remove(key(contact)); return false }
        if (c.code != otp.trim()) { c.tries++; return false }
        codes.remove(key(contact)); return true
    }

    private fun userByPhone(phone: String) = users.values.find { it.phone.isNotEmpty() && key(it.phone) == key(phone) }

    private fun passwordless(login: String?, otp: String?): Reply {
        if (login.isNullOrBlank()) return err(400, "invalid_request", "login is required")
        if (otp.isNullOrBlank()) {
            if (userByPhone(login) != null) sendCode(login, "sms")
            return err(401, "otp_required", "A verification code was sent to $login")
        }
        val u = userByPhone(login)
        return if (u != null && checkCode(login, otp)) issue(u) else err(401, "invalid_grant", "The verification code is invalid or has expired")
    }

    private fun Req.token(): Reply = when (json.s("grant_type")) {
        "password" -> {
            val name = json.s("username").orEmpty()
            val u = users.values.find { it.userName.equals(name, true) || it.email.equals(name, true) }
            if (u == null || u.password != json.s("password")) err(401, "invalid_grant", "Invalid user name or password") else issue(u)
        }
        "refresh_token" -> refreshTokens.remove(json.s("refresh_token"))?.let { issue(users.getValue(it)) }
            ?: err(401, "invalid_grant", "The refresh token is invalid")
        "authorization_code" -> passwordless(json.s("login"), json.s("otp_attempt"))
        else -> err(400, "unsupported_grant_type", "Unsupported grant_type")
    }

    private fun issue(u: User): Reply {
        val now = now()
        val claims = mapOf("iss" to baseUrl, "sub" to "urn:branelor:global:sso:user:${u.id}", "aud" to Seed.OAUTH_CLIENT_ID,
            "iat" to now, "exp" to now + TTL, "jti" to rnd(9), "pending_terms_of_use" to u.pendingTerms, "email" to u.email,
            "phone_number" to u.phone, "roles" to mapOf("media" to u.mediaRole, "rooms" to u.roomsRole), "locale" to u.locale,
            "client" to Seed.CLIENT_ID, "name" to "${u.firstName} ${u.lastName}", "preferred_username" to u.userName)
        val enc = Base64.getUrlEncoder().withoutPadding()
        val unsigned = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + enc.encodeToString(gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val idToken = unsigned + "." + enc.encodeToString(mac.doFinal(unsigned.toByteArray()))
        val access = rnd(32); val refresh = rnd(32)
        sessions[access] = Session(u.id, now + TTL); sessions[idToken] = Session(u.id, now + TTL)
        refreshTokens[refresh] = u.id
        return ok(mapOf("access_token" to access, "token_type" to "Bearer", "expires_in" to TTL, "refresh_token" to refresh,
            "scope" to "openid", "created_at" to now, "id_token" to idToken))
    }

    private fun Req.resetRequest(): Reply {
        val email = parts().find { it.name == "user[email]" }?.text ?: json.s("user", "email") ?: json.s("email")
        val u = users.values.find { email != null && it.email.equals(email.trim(), true) }
            ?: return err(422, "not_found", "No account with that e-mail")
        val t = rnd(16).also { resetTokens[it] = u.id }
        outbox += Message(u.email, "email", "Reset your password: ${baseUrl}users/password/edit?reset_password_token=$t", t, Instant.now().toString())
        return ok(status = 201)
    }

    private fun Req.resetPassword(): Reply {
        val pw = json.s("user", "password")
        if (pw == null || pw.length < 8 || pw != json.s("user", "password_confirmation")) return err(422, "invalid_password", "Passwords must match and have 8 characters or more")
        val id = resetTokens.remove(json.s("user", "reset_password_token")) ?: return err(422, "invalid_token", "The reset token is invalid")
        users.getValue(id).password = pw
        return ok()
    }

    // ---- the district's single sign-on ----
    // users the district signs in whom the app turns away: a staff member, a student without rooms access (terms accepted)
    init {
        users["302"] = User("302", SsoSeed.STAFF_USER_NAME, SsoSeed.PASSWORD, "", "d.whitfield@example.org", "Dana", "Whitfield", "staff", "staff")
        users["202"] = User("202", SsoSeed.NO_ROOMS_USER_NAME, SsoSeed.PASSWORD, "", "alex.moore@students.example.org", "Alex", "Moore",
            "student", "student", pendingTerms = false)
    }
    private val withoutRoomsAccess = setOf("202")
    private fun Req.authorize(): Reply {
        if (q["client_id"] != Seed.OAUTH_CLIENT_ID || q["response_type"] != "id_token") return err(400, "invalid_request", "Unknown client or response type")
        return Reply(302, null).also { ex.responseHeaders.add("Location", "/users/sign_in") }
    }
    private fun districtPage(login: String, error: String?, status: Int = 200) = Reply(status, ("<html><body><h1>Chippewa Hills Schools sign-in</h1>" +
        (error?.let { "<p class=\"error\">$it</p>" } ?: "") + "<form method=\"post\" action=\"/users/auth/district_app_openid_connect/callback\">" +
        "<input name=\"username\" value=\"${login.replace("\"", "")}\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>")
        .toByteArray(), "text/html; charset=utf-8")
    private fun Req.districtSignIn(): Reply {
        val name = json.s("username").orEmpty().trim()
        val u = users.values.find { it.userName.equals(name, true) || it.email.equals(name, true) }
        if (u == null || u.password != json.s("password")) return districtPage(name, "Invalid user name or password", 401)
        @Suppress("UNCHECKED_CAST") val t = issue(u).body as Map<String, Any?>
        val enc = { v: Any? -> java.net.URLEncoder.encode(v.toString(), "UTF-8") }
        return Reply(302, null).also { ex.responseHeaders.add("Location",
            "/users/signed_in?auth._token.branelor=${enc(t["id_token"])}&auth._refresh_token.branelor=${enc(t["refresh_token"])}") }
    }

    // ---- users ----
    private fun userDoc(u: User) = mapOf("data" to res("users", u.id, mapOf("user_name" to u.userName, "first_name" to u.firstName,
        "last_name" to u.lastName, "email" to u.email, "phone_number" to u.phone, "locale" to u.locale, "time-zone" to u.timeZone,
        "pending_terms_of_use" to u.pendingTerms, "client" to Seed.CLIENT_ID)))

    private fun Req.updateUser(): Reply {
        val a = json.getAsJsonObject("data")?.getAsJsonObject("attributes") ?: return err(422, "invalid_request", "data.attributes is required")
        a.s("time-zone")?.let { tz -> if (timeZones.none { it.first == tz }) return err(422, "invalid_time_zone", "Unknown time zone $tz"); me.timeZone = tz }
        a.s("locale")?.let { l -> if (l.isBlank()) return err(422, "invalid_locale", "Locale must not be blank"); me.locale = l }
        return ok(userDoc(me))
    }

    private fun Req.contact(): Reply {
        val type = json.s("contact_type"); val value = json.s("contact_value")?.trim()
        if (type !in listOf("phone_number", "email") || value.isNullOrEmpty()) return err(422, "invalid_request", "contact_type and contact_value are required")
        val otp = json.s("otp_attempt")
        if (otp.isNullOrBlank()) { sendCode(value, if (type == "email") "email" else "sms"); return ok(mapOf("status" to "code_sent"), 202) }
        if (!checkCode(value, otp)) return err(422, "invalid_otp", "The verification code is invalid or has expired")
        if (type == "email") me.email = value else me.phone = value
        return ok(userDoc(me))
    }

    private fun Req.notificationPreference(): Reply {
        val s = json.s("notification_preference", "service"); val c = json.s("notification_preference", "channel")
        val e = json.s("notification_preference", "enabled")?.toBooleanStrictOrNull()
        if (s.isNullOrBlank() || c.isNullOrBlank() || e == null) return err(422, "invalid_request", "service, channel and enabled are required")
        me.prefs[s to c] = e
        return ok()
    }

    private fun Req.recordDevice(): Reply {
        val t = json.s("device_token")
        if (t.isNullOrBlank()) return err(422, "invalid_request", "device_token is required")
        me.devices[t] = mapOf("device_token" to t, "client_id" to json.s("client_id")?.toIntOrNull(),
            "notification_provider" to json.s("notification_provider"), "application" to json.s("application"), "recorded_at" to Instant.now().toString())
        return ok()
    }

    private fun Req.notificationDevice(): Reply {
        val t = json.s("token")
        if (t.isNullOrBlank()) return err(422, "invalid_request", "token is required")
        val id = notificationDevices.getOrPut(me.id to t) { notificationDevices.size + 1L }
        me.devices[t] = mapOf("device_token" to t, "notification_provider" to json.s("platform"), "application" to json.s("app_name"),
            "recorded_at" to Instant.now().toString())
        return ok(mapOf("id" to id, "token" to t))
    }

    private fun Req.muteGroup(mute: Boolean): Reply {
        val group = p[1].toLongOrNull()
        if (notificationGroups[p[0].toLongOrNull()]?.any { it.first == group } != true) return err(404, "not_found", "Unknown notification group")
        val muted = mutedGroups.getOrPut(me.id) { mutableSetOf() }
        if (mute) muted.add(group!!) else muted.remove(group!!)
        return ok()
    }

    // ---- forms ----
    private fun form(id: String) = forms.find { it.id == id || it.uniqueId == id }

    private fun formAttrs(f: Form) = mapOf("name" to f.name, "status" to f.status, "secondary_organization_id" to Seed.CLIENT_ID.toString(),
        "close_date" to f.closeDate, "url" to "${baseUrl}forms/${f.uniqueId}", "created_at" to f.createdAt, "unique_id" to f.uniqueId,
        "settings" to mapOf("school_website_visibility" to true, "school_mobile_app_visibility" to true, "school_app_menu_visibility" to true),
        "brand_id" to "brand-chs", "description" to f.description)

    private fun Req.formList(): Reply {
        val n = q["page[number]"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1; val size = q["page[size]"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val all = forms.filter { f ->
            q["secondary_organization_id"].let { it == null || it == Seed.CLIENT_ID.toString() } &&
                q["status"].let { it.isNullOrBlank() || it == f.status } && q["query"].let { it.isNullOrBlank() || f.name.contains(it, true) }
        }
        val shown = page(all, n, size)
        val icons = "icon" in q["include"].orEmpty()
        return ok(buildMap<String, Any?> {
            put("data", shown.map { f -> res("form", f.id, formAttrs(f), if (icons) mapOf("icon" to ref("icon", "icon-${f.id}")) else emptyMap()) })
            if (icons) put("included", shown.map { f -> res("icon", "icon-${f.id}", mapOf("name" to "form",
                "black_svg" to "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><rect x=\"5\" y=\"3\" width=\"14\" height=\"18\"/></svg>")) })
            put("meta", mapOf("total_count" to all.size, "total_pages" to pages(all.size, size), "current_page" to n))
        })
    }

    private fun Req.elements(f: Form): Reply {
        val choices = "element_choices" in q["include"].orEmpty()
        return ok(buildMap<String, Any?> {
            put("data", f.elements.mapIndexed { i, e -> res("element", e.id, mapOf("title" to e.title, "position" to i + 1,
                "element_type" to e.type, "section_id" to 1, "config" to e.config + ("required_answer" to e.required)),
                if (e.choices.isEmpty()) emptyMap() else mapOf("element_choices" to e.choices.map { ref("element_choice", it.id) })) })
            if (choices) put("included", f.elements.flatMap { e -> e.choices.map { res("element_choice", it.id, mapOf("title" to it.title)) } })
        })
    }

    // ---- rooms forms (camelCase, the rooms service's form of the same forms) ----
    private val roomsTypes = mapOf("short_answer" to "SHORT_ANSWER", "long_answer" to "LONG_ANSWER", "single_choice" to "SINGLE_CHOICE",
        "multiple_choice" to "MULTIPLE_CHOICE", "date_time" to "DATE_TIME", "email" to "EMAIL", "phone_number" to "PHONE_NUMBER",
        "rating" to "SCALE", "signature" to "E_SIGNATURE")

    // the user's forms: those still open and those the user answered
    private fun Req.roomsForms() = forms.filter { f -> f.status == "published" || f.responses.any { it["respondent"] == me.id } }

    private fun Req.roomsFormDto(f: Form) = mapOf("id" to f.id,
        "responseStatus" to if (f.responses.any { it["respondent"] == me.id }) "completed" else "pending",
        "seenAt" to roomsFormSeen[f.id to me.id].orEmpty(),
        "attributes" to mapOf("name" to f.name, "status" to "SURVEY_STATUS_" + f.status.uppercase(), "url" to "${baseUrl}forms/${f.uniqueId}",
            "description" to f.description, "closeDate" to f.closeDate, "createdAt" to f.createdAt, "publishDate" to f.createdAt,
            "roomClassesIds" to listOf(Seed.CLASS_ID), "formId" to f.id))

    // a rating's choices are its scale's values ("1" to the upper bound), as the rooms service lists them
    private fun roomsChoices(e: Element) =
        if (e.type == "rating") (1..(e.config["upper_bound"] as Int? ?: 5)).map { Choice("${e.id}-$it", "$it") } else e.choices

    private fun roomsElements(f: Form) = ok(mapOf("formId" to f.id,
        "data" to f.elements.mapIndexed { i, e -> mapOf("id" to e.id.toString(), "type" to "element",
            "attributes" to mapOf("title" to e.title, "position" to i, "elementType" to (roomsTypes[e.type] ?: "UNKNOWN"),
                "config" to mapOf("requiredAnswer" to e.required, "characterNoLimit" to (e.config["character_no_limit"] ?: 255),
                    "dropdown" to (e.config["dropdown"] ?: false), "upperBound" to e.config["upper_bound"], "leftLabel" to e.config["left_label"],
                    "rightLabel" to e.config["right_label"], "dateTimeType" to e.config["date_time_type"])),
            "relationships" to mapOf("elementChoices" to mapOf("data" to roomsChoices(e).map { ref("element_choice", it.id) }))) },
        "included" to f.elements.flatMap { e -> roomsChoices(e).mapIndexed { i, c -> res("element_choice", c.id, mapOf("title" to c.title, "position" to i)) } }))

    private fun Req.roomsAnswers(f: Form): Reply {
        if (f.status != "published") return err(422, "form_closed", "This form no longer takes answers")
        val answers = json.getAsJsonArray("answers")?.map { it.asJsonObject } ?: return err(400, "invalid_request", "answers are required")
        val missing = f.elements.filter { e -> e.required && answers.none { a -> a.s("element_id") == e.id.toString() &&
            listOf("answer_text", "element_choice_id", "accepted_at").any { !a.s(it).isNullOrBlank() } } }
        if (missing.isNotEmpty()) return err(422, "missing_answers", "Required: " + missing.joinToString { it.title })
        for (a in answers) {
            val e = f.elements.find { it.id.toString() == a.s("element_id") } ?: return err(422, "invalid_answer", "Unknown element ${a.s("element_id")}")
            val choice = a.s("element_choice_id")?.takeIf { it.isNotEmpty() } ?: continue
            if (roomsChoices(e).none { it.id == choice }) return err(422, "invalid_answer", "Choice $choice is not one of element ${e.id}'s")
        }
        val id = forms.sumOf { it.responses.size } + 1
        f.responses += mapOf("id" to id, "form_id" to f.id, "respondent" to me.id, "created_at" to Instant.now().toString(),
            "answers" to answers.map { a -> listOf("element_id", "answer_text", "element_choice_id", "ranking", "accepted_at").associateWith { a.s(it) } })
        return ok(mapOf("id" to id.toString()), 201)
    }

    private fun Req.parts(): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)").find(header("Content-Type").orEmpty())?.groupValues?.get(1) ?: return emptyList()
        return String(bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { chunk ->
            val i = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = chunk.substring(0, i)
            fun attr(k: String) = Regex("[; ]$k=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            Part(attr("name") ?: return@mapNotNull null, attr("filename"), Regex("(?i)content-type:\\s*([^\\s;]+)").find(head)?.groupValues?.get(1),
                chunk.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun Req.submit(f: Form): Reply {
        val email = header("X-otp-email")?.takeIf { it.isNotBlank() }
        if (email != null && key(email) !in verifiedEmails) return err(403, "email_not_verified", "Verify $email before answering")
        if (f.status != "published") return err(422, "form_closed", "This form no longer takes answers")
        val parts = parts().ifEmpty { return err(400, "invalid_request", "A multipart body is required") }
        val answers = mutableListOf<MutableMap<String, Any?>>(); var viewedAt: String? = null
        for (part in parts) {
            val k = part.name.removePrefix("data[attributes]")
            when {
                k == "[viewed_at]" -> viewedAt = part.text
                k == "[answers][][element_id]" -> answers += mutableMapOf<String, Any?>("element_id" to part.text.toIntOrNull())
                k.startsWith("[answers][][") -> {
                    val a = answers.lastOrNull() ?: return err(422, "invalid_answer", "${part.name} comes before any element_id")
                    if (part.filename != null) (a.getOrPut("files") { mutableListOf<Any>() } as MutableList<Any>)
                        .add(mapOf("file_name" to part.filename, "content_type" to part.type, "size" to part.data.size))
                    else a[k.removePrefix("[answers][][").removeSuffix("]")] = part.text
                }
            }
        }
        for (a in answers) {
            val e = f.elements.find { it.id == a["element_id"] } ?: return err(422, "invalid_answer", "Unknown element ${a["element_id"]}")
            val choice = a["element_choice_id"] as String?
            val bad = when {
                choice == null -> false
                e.type == "rating" -> choice.toIntOrNull() !in 1..(e.config["upper_bound"] as Int? ?: 5)
                else -> e.choices.none { it.id == choice }
            }
            if (bad) return err(422, "invalid_answer", "Choice $choice is not one of element ${e.id}'s")
        }
        val missing = f.elements.filter { e -> e.required && answers.none { a ->
            a["element_id"] == e.id && listOf("answer_text", "element_choice_id", "files").any { !a[it]?.toString().isNullOrBlank() } } }
        if (missing.isNotEmpty()) return err(422, "missing_answers", "Required: " + missing.joinToString { it.title })
        val id = forms.sumOf { it.responses.size } + 1
        f.responses += mapOf("id" to id, "form_id" to f.id, "respondent" to (email ?: user?.id ?: "anonymous"), "viewed_at" to viewedAt,
            "created_at" to Instant.now().toString(), "answers" to answers)
        return ok(mapOf("id" to id, "type" to "response"), 201)
    }

    private fun Req.emailVerification(): Reply {
        val email = json.s("data", "attributes", "email")?.trim()
        if (email == null || '@' !in email) return err(422, "invalid_email", "A valid e-mail is required")
        if (form(json.s("data", "attributes", "form_unique_id").orEmpty()) == null) return err(404, "not_found", "Unknown form")
        sendCode(email, "email")
        return ok(mapOf("success" to true))
    }

    private fun Req.otpVerification(): Reply {
        val email = json.s("data", "attributes", "email").orEmpty()
        if (!checkCode(email, json.s("data", "attributes", "otp").orEmpty()))
            return Reply(422, errBody(422, "invalid_otp", "The verification code is invalid or has expired") + ("success" to false))
        verifiedEmails += key(email)
        return ok(mapOf("success" to true))
    }

    // ---- documents ----
    private fun Req.visible(n: Node) = n.public || user != null
    private fun Req.node(id: Long) = nodes.find { it.id == id }?.takeIf { visible(it) }
    private fun Req.children(d: Node) = nodes.filter { it.parent == d.id && visible(it) }
    private fun Req.files(d: Node) = children(d).filter { !it.dir }
    private fun Req.dirs(d: Node) = children(d).filter { it.dir }
    private fun Req.search(d: Node, text: String?): List<Node> =
        children(d).flatMap { c -> listOfNotNull(c.takeIf { text.isNullOrBlank() || c.name.contains(text, true) }) + if (c.dir) search(c, text) else emptyList() }
    private fun ancestors(n: Node): List<Node> = (n.parent?.let { p -> nodes.find { it.id == p } }?.let(::ancestors) ?: emptyList()) + n
    private fun url(n: Node) = "${baseUrl}files/${n.id}/" + java.net.URLEncoder.encode(n.name, "UTF-8").replace("+", "%20")
    private fun mimeGroup(n: Node) = when {
        n.dir -> "folder"; n.mime == "application/pdf" -> "pdf"; n.mime.startsWith("image/") -> "image"; else -> "document"
    }
    private val owner = mapOf("arn" to "urn:branelor:global:sso:user:301", "name" to "Maria Lopez", "email" to "m.lopez@example.org")

    private fun fileResponse(n: Node) = mapOf("file_extension" to n.name.substringAfterLast('.', ""), "file_name" to n.name,
        "file_size" to n.data.size.toString(), "folder_id" to n.parent, "short_url" to url(n), "url" to url(n), "public" to n.public)

    private fun Req.folderResponse(d: Node): Map<String, Any?> = mapOf("ancestry" to ancestors(d).dropLast(1).joinToString("/") { it.id.toString() }.ifEmpty { null },
        "items_count" to children(d).size, "containable_id" to Seed.SECTION_ID, "containable_type" to "CustomSection", "created_at" to d.createdAt,
        "custom_section_id" to Seed.SECTION_ID, "folder_name" to d.name, "id" to d.id, "parent_organization_id" to Seed.DISTRICT_ID,
        "position" to d.id, "secondary_organization_id" to Seed.CLIENT_ID, "updated_at" to d.createdAt, "user_id" to 301,
        "assets" to files(d).map(::fileResponse), "folders" to dirs(d).map { folderResponse(it) })

    private fun Req.documentDto(n: Node) = mapOf("created_at" to n.createdAt, "download_url" to if (n.dir) null else url(n), "filename" to n.name,
        "id" to n.id, "mime_group" to mimeGroup(n), "mime_type" to n.mime.ifEmpty { null }, "owner" to owner, "size" to n.data.size.toString(),
        "children_count" to if (n.dir) children(n).size else null, "group_names" to listOf("Families"), "groups" to listOf("grp-families"),
        "updated_at" to n.createdAt, "public" to n.public)

    private fun Req.directory(d: Node) = mapOf("created_at" to d.createdAt, "updated_at" to d.createdAt, "id" to d.id, "filename" to d.name,
        "directories" to dirs(d).map { documentDto(it) }, "files" to files(d).map { documentDto(it) },
        "path" to ancestors(d).let { a -> a.indices.map { i -> mapOf("name" to a[i].name, "path" to "/" + a.take(i + 1).joinToString("/") { it.name }) } })

    private fun Req.inodeDto(n: Node) = mapOf("children_count" to if (n.dir) children(n).size else null, "download_url" to if (n.dir) null else url(n),
        "external_arn" to "arn:branelor:documents:inode/${n.id}", "filename" to n.name, "groups" to listOf("grp-families"), "id" to n.id,
        "inode_id" to n.id.toString(), "metadata" to mapOf("path" to "/" + ancestors(n).joinToString("/") { it.name }, "file_size" to n.data.size,
            "mime_group" to mimeGroup(n), "mime_type" to n.mime.ifEmpty { null }), "mime_group" to mimeGroup(n),
        "owner" to mapOf("id" to 301, "name" to "Maria Lopez"), "parent_id" to n.parent, "read_only" to true,
        "type" to if (n.dir) "directory" else "file", "user_id" to "301", "public" to n.public)

    // ---- behaviour ----
    private fun incentiveDto(i: Incentive, at: String?) = mapOf("incentive_id" to i.id, "title" to i.title,
        "class_name" to classes.find { it.id == i.classId }?.name, "value" to i.value, "type" to i.type, "icon_url" to null, "created_at" to at)

    private fun studentDto(userId: String): Map<String, Any?> {
        val u = users.getValue(userId); val mine = awards.filter { it.studentUserId == userId }
        return mapOf("id" to userId.toInt(), "user_id" to userId, "first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email,
            "avatar_url" to null, "global_balance" to mine.sumOf { it.incentive.value },
            "balance_by_course" to classes.map { k -> mapOf("course_id" to k.courseId, "balance" to mine.filter { it.incentive.classId == k.id }.sumOf { it.incentive.value }) })
    }

    private fun Req.studentIncentives(): Reply {
        val course = q["course_id"]?.takeIf { it.isNotBlank() }
        // a class is asked for by its course id or by the number its room's id ends with (the app's filter sends that)
        val all = awards.filter { a -> a.studentUserId == p[0] && (course == null || classes.find { it.id == a.incentive.classId }
            ?.let { k -> k.courseId == course || ClassMaterials.rooms[k.id]?.substringAfterLast(':') == course } == true) }
            .sortedByDescending { it.createdAt }
        val n = q["page_token"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1; val size = q["page_size"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val total = pages(all.size, size)
        return ok(mapOf("incentives" to page(all, n, size).map { incentiveDto(it.incentive, it.createdAt) }, "total_items" to all.size,
            "total_pages" to total, "next_page_token" to (n + 1).takeIf { it <= total }, "previous_page_token" to (n - 1).takeIf { it >= 1 }))
    }

    private fun assignmentDto(post: Post, student: User): Map<String, Any?> {
        val subId = "sub-${post.id}-${student.id}"
        val last = turnins[subId]?.lastOrNull()
        val review = reviews[subId]
        val attachment = { id: String -> uploads[id]?.let { u -> mapOf("id" to u.id, "fileName" to u.fileName, "url" to "${baseUrl}uploads/${u.id}",
            "mimeType" to u.mime, "altText" to u.altText, "isFlagged" to false) } }
        return mapOf("id" to post.id, "classId" to post.classId, "districtId" to Seed.DISTRICT_ID.toString(), "termId" to "term-2026",
            "teacher" to mapOf("id" to post.author.id, "userId" to post.author.id, "firstName" to post.author.firstName,
                "lastName" to post.author.lastName, "email" to post.author.email, "avatarUrl" to null),
            "title" to post.title, "instructions" to post.body, "studentsIds" to listOf(student.id), "attachments" to emptyList<Any>(),
            "links" to emptyList<String>(), "state" to "PUBLISHED", "maxPoints" to post.maxPoints, "assignmentType" to "ASSIGNMENT_TYPE_GRADED",
            "assignMode" to "ALL_STUDENTS", "dueDate" to post.dueDate, "scheduledAt" to post.createdAt, "createdAt" to post.createdAt,
            "updatedAt" to post.createdAt, "fileRequired" to false,
            "statistics" to mapOf("totalAssigned" to "1", "totalSubmitted" to if (last != null) "1" else "0", "unreviewedSubmissionsCount" to if (last != null) "1" else "0"),
            "submission" to mapOf("id" to subId, "classId" to post.classId, "studentId" to student.id, "assignmentId" to post.id,
                "reviewed" to (review != null), "turnedIn" to (last != null), "grade" to review?.grade.orEmpty(), "draftGrade" to "", "createdAt" to post.createdAt,
                "updateAt" to (last?.at ?: post.createdAt), "turnedInAt" to last?.at, "reviewedAt" to review?.at,
                "firstName" to student.firstName, "lastName" to student.lastName, "status" to if (review != null) "REVIEWED" else if (last != null) "NEEDS_REVIEW" else "NOT_SUBMITTED",
                "content" to last?.let { t -> mapOf("id" to "$subId-content", "content" to t.content, "feedback" to review?.feedback.orEmpty(), "version" to turnins[subId]!!.size.toString(),
                    "createdAt" to t.at, "turnedAt" to t.at, "attachments" to t.attachmentIds.mapNotNull { attachment(it) ?: it.takeIf(::isWebLink)?.let(::linkDto) }) }))
    }
    private fun classDto(k: Klass) = mapOf("id" to k.id, "arnId" to k.id, "className" to k.name, "published" to true,
        "colorCode" to if (k.id == Seed.CLASS_ID) "#2E7D32" else "#6A1B9A", "termClassComposeId" to k.courseId, "roomId" to ClassMaterials.rooms[k.id],
        "owner" to classTeacherIds[k.id]?.firstOrNull()?.let { users[it] }?.let { teacherDto(it) },
        "teachers" to classTeacherIds[k.id].orEmpty().mapNotNull { users[it] }.map { teacherDto(it) })
    private fun teacherDto(t: User) = mapOf("id" to t.id, "firstName" to t.firstName, "lastName" to t.lastName, "email" to t.email,
        "avatarUrl" to null, "entityType" to "staff", "classCount" to classTeacherIds.values.count { t.id in it }.toString())
    private fun submissionOf(id: String): Pair<Post, User>? {
        val m = Regex("sub-(.+)-([^-]+)").matchEntire(id) ?: return null
        val post = posts.find { it.id == m.groupValues[1] && it.type == "STREAM_ASSIGNMENT" } ?: return null
        val student = users[m.groupValues[2]]?.takeIf { it.roomsRole == "student" } ?: return null
        return post to student
    }
    private fun Req.classStream(byDate: Boolean): Reply {
        val k = classes.find { it.id == p[0] } ?: return err(404, "not_found", "Unknown class")
        val type = q["type"].orEmpty()
        val all = posts.filter { it.classId == k.id }.filter { when {
            type == "STREAM_TYPE_ANNOUNCEMENT" -> it.type == "STREAM_ANNOUNCEMENT"
            type == "STREAM_TYPE_CLASSWORK" || type.startsWith("FILTER_") -> it.type == "STREAM_ASSIGNMENT"
            else -> true } }
            .let { l -> if (byDate) l.sortedBy { it.dueDate.ifEmpty { it.createdAt } } else l.sortedByDescending { it.createdAt } }
        return ok(streamPage(all, q["pageToken"], q["pageSize"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20))
    }
    // page tokens are page numbers as text; the last page has no next token
    private fun Req.streamPage(all: List<Post>, token: String?, size: Int): Map<String, Any?> {
        val n = token?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val total = pages(all.size, size)
        return mapOf("streamObjects" to page(all, n, size).map { streamDto(it) },
            "nextPageToken" to if (n < total) (n + 1).toString() else "", "previousPageToken" to if (n > 1) (n - 1).toString() else "",
            "pageInfo" to mapOf("totalItems" to all.size.toString(), "totalPages" to total.toString()))
    }
    private fun Req.streamDto(post: Post): Map<String, Any?> {
        val message = mutableMapOf<String, Any?>("id" to post.id, "state" to "PUBLISHED", "createdAt" to post.createdAt,
            "updatedAt" to post.createdAt, "scheduledAt" to post.createdAt, "attachments" to emptyList<Any>(),
            "districtId" to Seed.DISTRICT_ID.toString(), "classId" to post.classId, "termId" to "term-2026", "links" to emptyList<String>())
        if (post.type == "STREAM_ANNOUNCEMENT") message += mapOf("body" to post.body)
        else message += mapOf("dueDate" to post.dueDate, "fileRequired" to false, "instructions" to post.body, "maxPoints" to post.maxPoints,
            "title" to post.title, "googleClassroomId" to post.classroomId, "alternateLink" to post.classroomId.ifEmpty { null }?.let { "https://classroom.google.com/c/$it" },
            "submission" to turnins["sub-${post.id}-201"]?.lastOrNull().let { t -> val r = reviews["sub-${post.id}-201"]; mapOf("arn" to "sub-${post.id}-201",
                "reviewed" to (r != null), "turnedIn" to (t != null), "grade" to r?.grade.orEmpty(), "status" to if (r != null) "REVIEWED" else if (t != null) "NEEDS_REVIEW" else "NOT_SUBMITTED",
                "turnedInAt" to t?.at.orEmpty()) })
        return mapOf("id" to post.id, "streamType" to post.type, "message" to message, "streamObjectId" to post.id, "classId" to post.classId,
            "districtId" to Seed.DISTRICT_ID.toString(), "termId" to "term-2026", "seenByCurrentUser" to (me.id in post.seenBy),
            "postedBy" to mapOf("firstName" to post.author.firstName, "lastName" to post.author.lastName, "staffId" to post.author.id, "avatarUrl" to null))
    }
    private fun Req.classNotes(): Reply {
        val k = classes.find { it.id == p[0] } ?: return err(404, "not_found", "Unknown class")
        val all = notes.filter { it.classId == k.id && it.studentUserId == p[1] }.sortedByDescending { it.createdAt }
        val n = q["page_token"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1; val size = q["page_size"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val total = pages(all.size, size)
        return ok(mapOf("notes" to page(all, n, size).map {
            mapOf("id" to it.id, "classId" to k.id, "className" to k.name, "note" to it.text, "createdAt" to it.createdAt,
                "author" to mapOf("userId" to it.author.id, "firstName" to it.author.firstName, "lastName" to it.author.lastName, "avatarUrl" to null))
        }, "pageInfo" to mapOf("totalItems" to all.size, "totalPages" to total),
            "nextPageToken" to if (n < total) "${n + 1}" else "", "previousPageToken" to if (n > 1) "${n - 1}" else ""))
    }

    // ---- attachments ----
    private fun Req.createAttachment(): Reply {
        val name = json.s("file_name")
        if (name.isNullOrBlank()) return err(422, "invalid_request", "file_name is required")
        val up = Upload("att-${uploads.size + 1}-${rnd(4)}", name, json.s("mime_type"), json.s("alt_text"), rnd(12))
        uploads[up.id] = up
        return ok(mapOf("id" to up.id, "presignedUrl" to "${baseUrl}uploads/${up.id}?sig=${up.sig}", "publicUrl" to "${baseUrl}uploads/${up.id}",
            "fileName" to up.fileName, "mimeType" to up.mime, "alt_text" to up.altText, "isFlagged" to false), 201)
    }
}
