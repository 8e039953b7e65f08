package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.chippewahillsmi.R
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
 * Job 10 from the start: a signed-in parent opens the school's events (the coming events the server has), athletics
 * (its coming games, then those of a sport chosen in its filter sheet) and dining (its toolbar titled with the section's name, the first day's lunch of the school's menu, its day tapped).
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
        // the calendar marks the server's days with events (those of the first event's year)
        val year = events[0].asJsonObject.get("start_at").asString.take(4)
        val dates = Journey.http("GET", "v1/s/${Journey.servedSection("events")}/events/dates.json?year=$year", null).getAsJsonArray("dates").map { it.asString }
        val calendar = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is EventsFragment } as EventsFragment
        assertTrue(dates.isNotEmpty() && calendar.viewModel.selectedDays.value.orEmpty().containsAll(dates))

        activity.openSection(FeedSectionType.ATHLETICS, R.id.athleticsFragment)
        val games = Journey.http("GET", "v1/s/${Journey.servedSection("athletics")}/scores_schedules.json", null).getAsJsonArray("scores_schedules")
        val rvGames = activity.findViewById<RecyclerView>(R.id.rv_athletics)!!
        // the toolbar's subtitle is the chosen school's name
        assertEquals(Journey.servedSchools()[0].get("name").asString, activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.subtitle.toString())
        val shownGames = rvGames.texts(R.id.tv_home_team_name)
        assertEquals(games.mapNotNull { it.asJsonObject.get("home_team")?.asString }.take(shownGames.size.coerceAtLeast(1)), shownGames)
        // the sports filter: Volleyball chosen in its sheet, the list is the server's volleyball games
        activity.findViewById<View>(R.id.fab_open_filters)!!.performClick()
        settle(20)
        val nav = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
        val sheet = (nav.fragments.first { it is AthleticsFragment }.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!
        val sports = sheet.findViewById<RecyclerView>(R.id.rv_list)!!
        (0 until sports.childCount).map { sports.getChildAt(it) as TextView }.first { it.text == "Volleyball" }.performClick()
        sheet.findViewById<View>(R.id.continue_selection_button)!!.performClick()
        settle(40)
        val volleyball = Journey.http("GET", "v1/s/${Journey.servedSection("athletics")}/scores_schedules.json?filter_ids=[2]", null).getAsJsonArray("scores_schedules")
        assertEquals(volleyball.mapNotNull { it.asJsonObject.get("home_team")?.asString }, rvGames.texts(R.id.tv_home_team_name))

        activity.openSection(FeedSectionType.DINING, R.id.diningFragment)
        assertEquals("Dining", nav.fragments.first { it is DiningFragment }.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        val menus = Journey.http("GET", "v1/s/${Journey.servedSection("dining")}/menus.json", null).getAsJsonArray("menus")
        activity.findViewById<RecyclerView>(R.id.rv_dining_fragment)!!.getChildAt(0).performClick()
        settle(10)
        assertEquals(menus[0].asJsonObject.get("lunch").asString, activity.findViewById<TextView>(R.id.tv_dining_fragment_lunch)!!.text.toString())
    }
}
