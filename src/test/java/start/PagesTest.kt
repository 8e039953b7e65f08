package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import school.FeedSectionType
import start.Journey.chooseSchool
import start.Journey.openSection
import start.Journey.openSettings
import start.Journey.settle

/**
 * Job 12 and job 25's help from the start: the school's pages section shows a tab for each page the server lists and
 * the chosen page's address in its web view; the settings' help entry opens the help centre (help_url in the app's language).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class PagesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Compose measures what changed inside a fixed-size box only when the window draws, which Robolectric never does itself. */
    private fun MainActivity.drawn() {
        val root = window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        settle(10)
    }

    @Test
    fun pagesListedAndOneOpened() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.PAGES, R.id.pagesFragment)
        activity.drawn()
        val pages = Journey.http("GET", "v1/s/${Journey.servedSection("pages")}/pages.json", null).getAsJsonArray("pages").map { it.asJsonObject }
        val tabs = Journey.composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(pages.map { it.get("name").asString }, tabs.map { it.config[SemanticsProperties.Text].joinToString() })
        assertEquals(pages[0].get("content").asString, shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)

        tabs[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle(20)
        activity.drawn()
        assertEquals(pages[1].get("content").asString, shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun settingsHelpOpensTheHelpCentre() {
        val activity = Journey.signedIn()
        activity.openSettings()
        activity.findViewById<View>(R.id.help_container)!!.performClick()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is SettingsFragment } as SettingsFragment
        val intent = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.help_url).replace("%en", settings.viewModel.currentLocale.value!!.code), intent.dataString)
    }
}
