package start

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import com.google.android.material.navigation.NavigationBarItemView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import school.FeedSectionType
import schoolserver.Seed
import java.net.HttpURLConnection
import java.net.URL

/** The steps the tests share, as a user takes them from the app's start against the stand-in server. */
object Journey {
    /** Lets the IO work answer and the main looper hand the results on. */
    fun settle(rounds: Int = 40) = repeat(rounds) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    /** The started activity's controller, for a step the system takes (recreating the activity). */
    lateinit var started: org.robolectric.android.controller.ActivityController<MainActivity>

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get().also { settle(10) }

    fun MainActivity.signIn(password: String = Seed.PASSWORD) {
        findViewById<EditText>(R.id.et_username)!!.setText(Seed.USER_NAME)
        findViewById<EditText>(R.id.et_password)!!.setText(password)
        findViewById<View>(R.id.btn_sign_in)!!.performClick()
        settle()
    }

    /** Reads the terms to their end (the web view's own scroll event) and accepts them. */
    fun MainActivity.acceptTerms() {
        val web = findViewById<WebView>(R.id.wv_terms_of_use)!!
        web.scrollTo(0, (web.contentHeight * web.scale).toInt() + 1)
        settle(5)
        val accept = findViewById<View>(R.id.btn_accept_terms_of_use)!!
        check(accept.isEnabled) { "Accept is still off after reading the terms to their end" }
        accept.performClick()
        // the sign-in's access checks (the wards and their classes) run before the app moves on: on a busy machine they take longer
        repeat(10) { if (navController.currentDestination?.id != R.id.homeFragment) settle(30) }
        settle(20)
    }

    /** A signed-in user past the terms: the start, the sign-in, the terms accepted. */
    fun signedIn(): MainActivity = start().apply { signIn(); acceptTerms() }

    /** From home, its toolbar menu's Classes opens the current class's stream. */
    fun MainActivity.openClassStream() {
        val home = supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is HomeFragment }
        check(home.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.string.home_menu_classes, 0)) { "Home's menu has no Classes" }
        settle(40)
    }

    /** Signed in, the first assignment of classwork opened to turn in and its attachments sheet shown: the activity and the submit screen. */
    fun openAttachmentsSheet(): Pair<MainActivity, Fragment> = signedIn().let { activity ->
        activity.openClassTab(ClassTabType.CLASSWORK)
        activity.findViewById<RecyclerView>(R.id.rv_assignments)!!.getChildAt(0).findViewById<View>(R.id.btn_add_score_line)!!.performClick()
        settle(40)
        val submit = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        activity.findViewById<View>(R.id.b_add_attach)!!.performClick()
        settle(20)
        activity to submit
    }

    /** Signed in, the class's messages tab opened and its first thread opened from the list. */
    fun openFirstThread(): MainActivity = signedIn().apply {
        openClassTab(ClassTabType.MESSAGES)
        settle(20)
        findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0).performClick()
        settle(60)
    }

    /** Taps the bottom menu's item [item] (main_bottom_menu's R.id.menu_*): its product's first screen opens, or the settings. */
    fun MainActivity.openProduct(item: Int) {
        val menu = findViewById<View>(R.id.bottom_menu)!!
        check(menu.isShown) { "The bottom menu is not shown: ${mainViewModel.uiState.value}" }
        descendants(menu).first { (it as? NavigationBarItemView)?.itemData?.itemId == item }.performClick()
        settle(40)
    }

    /** The settings, from the bottom menu. */
    fun MainActivity.openSettings() = openProduct(R.id.menu_settings)

    /** Taps the classes' tab [tab] (first the bottom menu's Classes when no class screen shows the tabs): its screen opens. */
    fun MainActivity.openClassTab(tab: ClassTabType) {
        if (!findViewById<View>(R.id.class_tabs_bar)!!.isShown) openProduct(R.id.menu_rooms)
        findViewById<ViewGroup>(R.id.class_tabs)!!.children.first { it.tag == tab }.performClick()
        settle(40)
    }

    /** Scrolls [list] row by row from its top, as a user reads it, and hands on what [each] reads from each row as it shows. */
    fun <T : Any> rowsOf(list: RecyclerView, each: (View) -> T?): List<T> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { p ->
        list.scrollToPosition(p)
        settle(2)
        list.findViewHolderForAdapterPosition(p)?.itemView?.let(each)
    }

    /** The first row of [list] that [match]es, scrolled to from the top. */
    fun rowOf(list: RecyclerView, match: (View) -> Boolean): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
        list.scrollToPosition(p)
        settle(2)
        list.findViewHolderForAdapterPosition(p)?.itemView?.takeIf(match)
    }

    fun descendants(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { descendants(it) } ?: emptySequence())

    fun composeRoot(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** The Compose nodes under [v], laid out first as Compose's test harness does: the host draws no frames that would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(v: View, merged: Boolean = false) = composeRoot(v)!!.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(merged)

    /** Home's organization logo opens the organization picker; its "See all organizations" opens the schools menu. */
    fun MainActivity.openSchoolsMenu(onPicker: () -> Unit = {}): RecyclerView {
        findViewById<View>(R.id.iv_header)!!.performClick()
        settle(20)
        onPicker()
        nodes(window.decorView)
            .first { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.trim() == "See all organizations" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(30)
        val fragments = supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
        (fragments.firstOrNull { it.tag == "PermissionDialog" } as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.button1)?.performClick()
        settle(10)
        return (fragments.first { it is SchoolsMenuBottomSheetDialog } as DialogFragment).dialog!!.findViewById(R.id.school_elements)!!
    }

    /** Chooses the district's school at [index] in the schools menu and comes back to home. */
    fun MainActivity.chooseSchool(index: Int = 0) {
        openSchoolsMenu().getChildAt(index).performClick()
        settle(30)
        navController.popBackStack(R.id.homeFragment, false)
        settle(40)
    }

    /** Opens a section of the current school from home's toolbar menu: back on home, a tap on the item named as the server
     *  names the section (the home makes it the current section and opens its screen, [destination]). */
    fun MainActivity.openSection(type: FeedSectionType, destination: Int) {
        navController.popBackStack(R.id.homeFragment, false)
        settle(20)
        val kind = if (type == FeedSectionType.FORMS_V2) "forms" else type.name.lowercase() // forms sections are v2 with the forms service on
        val name = servedSchools().first().getAsJsonArray("custom_sections").map { it.asJsonObject }
            .first { it.get("name_underscore").asString == kind }.get("name").asString
        val home = supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is HomeFragment }
        val menu = home.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == name }.itemId, 0)
        settle(40)
        check(navController.currentDestination?.id == destination) { "$name opened ${navController.currentDestination?.label}" }
    }

    /** The served section of this kind of the school, by the server's own organization info. */
    fun servedSection(kind: String, school: Long = Seed.CLIENT_ID.toLong()) = servedSchools().first { it.get("id").asLong == school }
        .getAsJsonArray("custom_sections").map { it.asJsonObject }.first { it.get("name_underscore").asString == kind }.get("id").asLong

    /** The district's schools in the order the server gives them. */
    fun servedSchools() = http("GET", "v1/organization_info.json", null).getAsJsonArray("secondary_organizations")
        .sortedBy { it.asJsonObject.get("position").asInt }.map { it.asJsonObject }

    /** The server's own record of the seeded parent, read through its HTTP API with a session of its own. */
    fun serverUser(): JsonObject = http("GET", "api/v1/users/${Seed.USER_ID}", serverToken()).getAsJsonObject("data").getAsJsonObject("attributes")

    /** A session of the test's own on the server, for reading back what the app sent. */
    fun serverToken(): String = http("POST", "oauth/token", null, """{"grant_type":"password","username":"${Seed.USER_NAME}",""" +
        """"password":"${Seed.PASSWORD}","client_id":"${Seed.OAUTH_CLIENT_ID}","client_secret":"${Seed.OAUTH_CLIENT_SECRET}"}""")
        .get("id_token").asString

    fun http(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val c = URL(StartSettings.server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }
}
