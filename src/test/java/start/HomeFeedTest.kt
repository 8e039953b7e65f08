package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import school.FeedSectionType
import start.Journey.openSchoolsMenu
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 8 from the start: a signed-in parent chooses a school (home's organization logo, the schools menu) and comes
 * back to home, which shows that school's home as the server has it: its coming events (the events strip),
 * today's lunch and its latest news and posts; a news article of the feed opens its details. The school's combined
 * feed section (ValsaLinFragment) lists the news and posts the server has for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class HomeFeedTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun homeShowsTheSchoolsEventsAndLunch() {
        val activity = Journey.signedIn()
        val list = activity.openSchoolsMenu()
        list.getChildAt(1).performClick()
        settle(30)
        val school = Journey.servedSchools()[1].get("id").asString
        activity.navController.popBackStack(R.id.homeFragment, false)
        settle(40)

        val home = Journey.http("GET", "v1/s/$school/home.json", null).getAsJsonObject("home")
        val events = activity.findViewById<RecyclerView>(R.id.rv_valsa_lin_events)!!
        assertEquals(home.getAsJsonArray("events")[0].asJsonObject.get("title").asString,
            events.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val menus = home.getAsJsonArray("menus")
        if (menus.size() > 0) assertEquals(menus[0].asJsonObject.get("lunch").asString, activity.findViewById<TextView>(R.id.tv_lunch)!!.text.toString())

        val article = home.getAsJsonArray("combined_feed").map { it.asJsonObject }.first { it.get("source").asString == "article" }
        val feed = activity.findViewById<RecyclerView>(R.id.rv_valsa_lin)!!
        val row = (0 until feed.childCount).map { feed.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_home_news_article_context_text)?.text?.endsWith(article.get("title").asString) == true }
        row.performClick()
        settle(20)
        assertEquals(R.id.newsDetailsFragment, activity.navController.currentDestination?.id)

        activity.openSection(FeedSectionType.COMBINED_FEED, R.id.valsaLinFragment)
        val combined = Journey.http("GET", "v1/s/${Journey.servedSection("combined_feed", school.toLong())}/combined_feeds.json", null)
        assertEquals(combined.getAsJsonArray("combined_feeds").size(), activity.findViewById<RecyclerView>(R.id.rv_combine_feed_list)!!.adapter!!.itemCount)
    }
}
