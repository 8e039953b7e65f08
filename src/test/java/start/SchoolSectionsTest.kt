package start

import android.view.View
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
import start.Journey.chooseSchool
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 10 from the start: a signed-in parent opens the school's events (the coming events the server has), athletics
 * (its coming games) and dining (the first day's lunch of the school's menu, its day tapped).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class SchoolSectionsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.takeIf(View::isShown)?.text?.toString() }

    @Test
    fun eventsAthleticsAndDining() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.EVENTS, R.id.eventsFragment)
        val events = Journey.http("GET", "v1/s/${Journey.servedSection("events")}/events.json", null).getAsJsonArray("events")
        val shownEvents = activity.findViewById<RecyclerView>(R.id.rv_events_list)!!.texts(R.id.tv_title)
        assertEquals(events.map { it.asJsonObject.get("title").asString }.take(shownEvents.size.coerceAtLeast(1)), shownEvents)

        activity.openSection(FeedSectionType.ATHLETICS, R.id.athleticsFragment)
        val games = Journey.http("GET", "v1/s/${Journey.servedSection("athletics")}/scores_schedules.json", null).getAsJsonArray("scores_schedules")
        val shownGames = activity.findViewById<RecyclerView>(R.id.rv_athletics)!!.texts(R.id.tv_home_team_name)
        assertEquals(games.mapNotNull { it.asJsonObject.get("home_team")?.asString }.take(shownGames.size.coerceAtLeast(1)), shownGames)

        activity.openSection(FeedSectionType.DINING, R.id.diningFragment)
        val menus = Journey.http("GET", "v1/s/${Journey.servedSection("dining")}/menus.json", null).getAsJsonArray("menus")
        activity.findViewById<RecyclerView>(R.id.rv_dining_fragment)!!.getChildAt(0).performClick()
        settle(10)
        assertEquals(menus[0].asJsonObject.get("lunch").asString, activity.findViewById<TextView>(R.id.tv_dining_fragment_lunch)!!.text.toString())
    }
}
