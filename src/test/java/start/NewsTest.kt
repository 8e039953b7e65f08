package start

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import school.FeedSectionType
import start.Journey.chooseSchool
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 9 from the start: a signed-in parent opens the school's news: the list shows the articles the server has; an
 * article opens its details sheet with its title and author; the toolbar's filter shows one category's news. Then the live feed shows the server's posts, a post's photo loaded
 * from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class NewsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun newsListDetailsAndLiveFeed() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.NEWS, R.id.newsFragment)
        val served = Journey.http("GET", "v1/s/${Journey.servedSection("news")}/articles.json", null).getAsJsonArray("articles").map { it.asJsonObject }
        val list = activity.findViewById<RecyclerView>(R.id.rv_news)!!
        assertEquals(served.map { it.get("title").asString },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_news_list_item_title)!!.text.toString() })

        list.getChildAt(0).findViewById<View>(R.id.tv_news_list_item_title)!!.performClick()
        settle(30)
        assertEquals(R.id.newsDetailsFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last() as DialogFragment
        assertEquals(served[0].get("title").asString, sheet.dialog!!.findViewById<TextView>(R.id.tv_news_list_item_title)!!.text.toString())
        assertEquals(served[0].get("author").asString, sheet.dialog!!.findViewById<TextView>(R.id.tv_news_list_item_author)!!.text.toString())
        sheet.dismiss()
        settle(10)
        // the toolbar's filter: a category chosen in its sheet, then done: the list is the server's news of that category
        val news = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is NewsFragment }
        news.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.news_menu_filter, 0)
        settle(20)
        val filters = (news.childFragmentManager.fragments.first { it is FiltersBottomSheetDialog } as DialogFragment).dialog!!
        filters.findViewById<ChipGroup>(R.id.cg_filters)!!.children.first { (it as Chip).text == "School Life" }.performClick()
        filters.findViewById<View>(R.id.b_done)!!.performClick()
        settle(40)
        val schoolLife = Journey.http("GET", "v1/s/${Journey.servedSection("news")}/articles.json?filter_id=2", null).getAsJsonArray("articles")
        assertEquals(schoolLife.map { it.asJsonObject.get("title").asString },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_news_list_item_title)!!.text.toString() })

        activity.openSection(FeedSectionType.LIVE_FEED, R.id.liveFeedFragment)
        val posts = Journey.http("GET", "v1/s/${Journey.servedSection("live_feed")}/live_feeds.json", null).getAsJsonArray("live_feeds")
        val feed = activity.findViewById<RecyclerView>(R.id.rv_live_feed_list)!!
        assertEquals(posts.map { it.asJsonObject.get("status").asString },
            (0 until feed.childCount).map { feed.getChildAt(it).findViewById<TextView>(R.id.tv_live_feed_list_item_status)!!.text.toString() })
        val photo = feed.getChildAt(0).findViewById<ImageView>(R.id.single_image_view)!!
        assertTrue(photo.isShown && photo.drawable != null)
    }
}
