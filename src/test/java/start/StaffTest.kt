package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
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
 * Job 11 from the start: a signed-in parent opens the school's staff directory (the members the server has), filters
 * it by a role (the toolbar's filter, the role chosen in its sheet: the server's members of that role) and opens a
 * member's details (name and title).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class StaffTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun directoryFilteredByRoleAndDetails() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.STAFF, R.id.staffFragment)
        fun served(query: String) = Journey.http("GET", "v1/s/${Journey.servedSection("staff")}/directories.json$query", null)
            .getAsJsonArray("directories").map { it.asJsonObject }
        val list = activity.findViewById<RecyclerView>(R.id.rv_staff_list)!!
        fun shown() = (0 until list.childCount).map { i -> list.getChildAt(i).let { row -> "${row.findViewById<TextView>(R.id.text_staff_first_name)!!.text} " +
            row.findViewById<TextView>(R.id.text_staff_last_name)!!.text } }
        // the rows the screen has room for, in the server's order
        assertEquals(served("").map { it.get("full_name").asString }.take(shown().size.coerceAtLeast(1)), shown())

        val fragments = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
        fragments.fragments.first { it is StaffFragment }.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_filter, 0)
        settle(20)
        val sheet = (fragments.fragments.first { it is SelectionBottomSheetDialog } as DialogFragment).dialog!!
        val roles = sheet.findViewById<RecyclerView>(R.id.rv_list)!!
        (0 until roles.childCount).map { roles.getChildAt(it) as TextView }.first { it.text == "Teachers" }.performClick()
        settle(5)
        sheet.findViewById<View>(R.id.continue_selection_button)!!.performClick()
        settle(40)
        val teachers = served("?role_id=2")
        assertEquals(teachers.map { it.get("full_name").asString }.take(shown().size.coerceAtLeast(1)), shown())

        list.getChildAt(0).performClick()
        settle(30)
        assertEquals(R.id.staffDetailFragment, activity.navController.currentDestination?.id)
        val details = (fragments.fragments.last() as DialogFragment).dialog!!
        assertEquals(teachers[0].get("full_name").asString, details.findViewById<TextView>(R.id.tv_staff_name)!!.text.toString())
        assertEquals(teachers[0].get("title").asString, details.findViewById<TextView>(R.id.tv_staff_title)!!.text.toString())
    }
}
