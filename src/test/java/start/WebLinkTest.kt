package start

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.branelor.chippewahillsmi.R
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
import start.Journey.settle

/**
 * Job 30 from the start: a link in a news article's text, tapped in the article's details, opens in the app's web view
 * (the address the server wrote in the article); a document of the school's pages section opens in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class WebLinkTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun anArticleLinkOpensInTheWebView() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.NEWS, R.id.newsFragment)
        val content = Journey.http("GET", "v1/s/${Journey.servedSection("news")}/articles.json", null).getAsJsonArray("articles")[0].asJsonObject.get("content").asString
        val link = Regex("href=\"([^\"]+)\"").find(content)!!.groupValues[1]
        activity.findViewById<RecyclerView>(R.id.rv_news)!!.getChildAt(0).findViewById<View>(R.id.tv_news_list_item_title)!!.performClick()
        settle(30)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last() as DialogFragment
        val article = sheet.dialog!!.findViewById<WebView>(R.id.wv_news_dialog_fragment)!!
        // the user taps the link in the article's text: the web view asks its client whether the app takes the address
        shadowOf(article).webViewClient.shouldOverrideUrlLoading(article, link)
        settle(30)

        assertEquals(R.id.webViewFragment, activity.navController.currentDestination?.id)
        assertEquals(link, shadowOf(activity.findViewById<WebView>(R.id.wv_web_view_fragment)!!).lastLoadedUrl)
    }

    /** The first node the user can tap whose text is [text] (of [role] when given), tapped (the screen measured as it is drawn). */
    private fun tap(activity: android.app.Activity, text: String, role: Role? = null) = Journey.nodes(activity.window.decorView, true)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text &&
            (role == null || n.config.getOrNull(SemanticsProperties.Role) == role) && n.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke().also { settle(30) }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun aPagesDocumentOpensInTheBrowser() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.PAGES, R.id.pagesFragment)
        val document = Journey.http("GET", "v1/s/${Journey.servedSection("pages")}/pages.json", null).getAsJsonArray("pages")
            .map { it.asJsonObject }.first { it.get("content").asString.endsWith(".pdf") }
        val title = document.get("name").asString
        tap(activity, title, Role.Tab)
        tap(activity, title, Role.Button)

        assertEquals(R.id.webBrowserFragment, activity.navController.currentDestination?.id)
        assertEquals(document.get("content").asString, shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
        // the browser's bar: its close button goes back to the pages
        tap(activity, activity.getString(android.R.string.cancel))
        assertEquals(R.id.pagesFragment, activity.navController.currentDestination?.id)
    }
}
