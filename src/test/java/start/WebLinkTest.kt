package start

import android.webkit.WebView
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
 * (the address the server wrote in the article).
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
}
