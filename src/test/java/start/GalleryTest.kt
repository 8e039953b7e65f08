package start

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branelor.chippewahillsmi.R
import com.branelor.gallery.GalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import school.FeedSectionType
import start.Journey.chooseSchool
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 29 from the start: a live feed post's photo, tapped, opens the gallery on the post's photos, the photo loaded from the
 * server's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class GalleryTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aPostPhotoOpensTheGallery() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.LIVE_FEED, R.id.liveFeedFragment)
        val photos = Journey.http("GET", "v1/s/${Journey.servedSection("live_feed")}/live_feeds.json", null).getAsJsonArray("live_feeds")[0]
            .asJsonObject.getAsJsonArray("live_feed_images").map { it.asJsonObject.get("url").asString }
        activity.findViewById<RecyclerView>(R.id.rv_live_feed_list)!!.getChildAt(0).findViewById<View>(R.id.single_image_view)!!.performClick()
        settle(20)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, opened.component?.className)
        assertEquals(photos, opened.getStringArrayExtra("images")!!.toList())
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened).setup().visible().get()
        settle(30)
        val pager = gallery.findViewById<ViewPager2>(R.id.vp_gallery_activity)!!
        assertEquals(photos.size, pager.adapter!!.itemCount)
        val page = ((pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView)
        assertNotNull(page.drawable)
        assertEquals(gallery.getString(R.string.images_position, 1, photos.size), gallery.findViewById<TextView>(R.id.tv_gallery_counter)!!.text.toString())
    }
}
