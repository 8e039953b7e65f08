package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 23 from the start: the class forms screen's pending tab lists the forms the server has pending for the user;
 * opening one shows its details with its questions as the server has them, and the server records it as seen; the
 * complete tab lists the forms the user already answered. Left on a form, the app's saved state can be written out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class RoomsFormsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aPendingFormOpensAndIsSeen() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.FORMS)
        val served = Journey.http("GET", "v1/forms", Journey.serverToken()).getAsJsonArray("forms").map { it.asJsonObject }
            .filter { it.get("responseStatus").asString == "pending" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_pending_forms)!!
        assertEquals(served.map { it.getAsJsonObject("attributes").get("name").asString },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_form_name)!!.text.toString() })

        val search = activity.findViewById<SearchView>(R.id.sv_pending_forms)!!
        search.setQuery("no such form", false)
        settle(20)
        assertTrue(activity.findViewById<View>(R.id.tv_forms_empty_search)!!.isShown) // a search that finds no form says so
        search.setQuery("", false)
        settle(20)

        list.getChildAt(0).performClick()
        settle(40)
        assertEquals(R.id.roomsFormDetailsFragment, activity.navController.currentDestination?.id)
        val id = served[0].get("id").asString
        val first = Journey.http("GET", "v1/forms/$id/elements", Journey.serverToken()).getAsJsonArray("data")[0]
            .asJsonObject.getAsJsonObject("attributes").get("title").asString
        val questions = activity.findViewById<RecyclerView>(R.id.rv_form_questions)!!
        assertTrue(questions.getChildAt(0).findViewById<TextView>(R.id.tv_text_answer_question)!!.text.startsWith(first))
        val seen = Journey.http("GET", "v1/forms", Journey.serverToken()).getAsJsonArray("forms").map { it.asJsonObject }.first { it.get("id").asString == id }
        assertTrue(seen.get("seenAt").asString.isNotEmpty())

        // leaving the app on the form: its saved state, the form with it, is written out as the system writes it
        val state = android.os.Bundle().also { Journey.started.saveInstanceState(it) }
        android.os.Parcel.obtain().run { writeBundle(state); recycle() }
    }

    @Test
    fun theCompleteTabListsTheAnsweredForms() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.FORMS)
        activity.findViewById<TabLayout>(R.id.tl_rooms_forms)!!.getTabAt(1)!!.select()
        settle(40)
        val served = Journey.http("GET", "v1/forms", Journey.serverToken()).getAsJsonArray("forms").map { it.asJsonObject }
            .filter { it.get("responseStatus").asString == "completed" }.map { it.getAsJsonObject("attributes").get("name").asString }
        assertTrue(served.isNotEmpty())
        val list = activity.findViewById<RecyclerView>(R.id.rv_complete_forms)!!
        assertEquals(served, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_form_name)!!.text.toString() })
    }
}
