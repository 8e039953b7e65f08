package start

import android.widget.TextView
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
}
