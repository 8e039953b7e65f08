package start

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openSchoolsMenu
import start.Journey.settle

/**
 * Job 7 from the start: on home the organization logo opens the organization picker; its "See all organizations"
 * opens the schools menu, which lists the district's schools as the server has them; choosing one closes the menu.
 * A school checked in the menu's subscribe list is a favourite: the organization picker lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class SchoolsMenuTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theMenuListsTheDistrictsSchools() {
        val activity = Journey.signedIn()
        val list = activity.openSchoolsMenu {
            assertEquals(R.id.changeOrganizationFavoritesFragment, activity.navController.currentDestination?.id)
        }
        assertEquals(R.id.schoolsMenuBottomSheetDialog, activity.navController.currentDestination?.id)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemTitle)!!.text.toString() }
        val served = Journey.servedSchools().map { it.get("name").asString }
        assertEquals(served, shown)

        list.getChildAt(1).performClick()
        settle(30)
        assertEquals(R.id.changeOrganizationFavoritesFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aSchoolCheckedInTheMenuIsListedAsAFavourite() {
        val activity = Journey.signedIn()
        val menu = activity.openSchoolsMenu().rootView
        menu.findViewById<View>(R.id.subscribe_schools_button)!!.performClick()
        settle(10)
        val school = menu.findViewById<RecyclerView>(R.id.subscribe_elements)!!.getChildAt(1)!!
        school.findViewById<View>(R.id.checkbox_school)!!.performClick()
        settle(10)
        menu.findViewById<View>(R.id.btn_done)!!.performClick()
        settle(30)
        assertEquals(R.id.changeOrganizationFavoritesFragment, activity.navController.currentDestination?.id)
        // the organization picker, opened again from home, lists the favourite
        activity.navController.popBackStack(R.id.homeFragment, false)
        settle(20)
        activity.findViewById<View>(R.id.iv_header)!!.performClick()
        settle(30)
        val shown = Journey.nodes(activity.window.decorView)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        val served = Journey.servedSchools().map { it.get("name").asString }
        assertEquals(listOf(served[1]), shown.filter { it in served })
    }
}
