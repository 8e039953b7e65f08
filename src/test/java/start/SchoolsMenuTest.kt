package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    private fun composeRoot(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun theMenuListsTheDistrictsSchools() {
        val activity = Journey.signedIn()
        activity.findViewById<View>(R.id.iv_header)!!.performClick()
        settle(20)
        assertEquals(R.id.changeOrganizationFavoritesFragment, activity.navController.currentDestination?.id)
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
        nodes.first { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.trim() == "See all organizations" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(30)

        assertEquals(R.id.schoolsMenuBottomSheetDialog, activity.navController.currentDestination?.id)
        val fragments = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
        (fragments.firstOrNull { it.tag == "PermissionDialog" } as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.button1)?.performClick()
        settle(10)
        val list = (fragments.first { it is SchoolsMenuBottomSheetDialog } as DialogFragment).dialog!!.findViewById<RecyclerView>(R.id.school_elements)!!
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemTitle)!!.text.toString() }
        val served = Journey.http("GET", "v1/organization_info.json", null).getAsJsonArray("secondary_organizations")
            .sortedBy { it.asJsonObject.get("position").asInt }.map { it.asJsonObject.get("name").asString }
        assertEquals(served, shown)

        list.getChildAt(1).performClick()
        settle(30)
        assertEquals(R.id.changeOrganizationFavoritesFragment, activity.navController.currentDestination?.id)
    }
}
