package start

import android.widget.TextView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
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
 * Job 24 from the start: a parent opens the behaviour of their child's class; the student overview shows the child's
 * name and points as the server keeps them (the school counts points globally: its mobile settings' behavior_global_points),
 * the notes tab lists the teachers' notes about the child, and the activity log tab lists the points the server logged for the child.
 * A note's detail, open when the system recreates the activity, closes instead of failing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class BehaviorTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theOverviewNotesAndActivityLogShowTheStudentsBehaviour() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.BEHAVIOR)
        val student = Journey.http("GET", "v2/behaviors/students/${schoolserver.Seed.STUDENT_USER_ID}", Journey.serverToken()).getAsJsonObject("student")
        assertEquals("${student.get("first_name").asString} ${student.get("last_name").asString}",
            activity.findViewById<TextView>(R.id.studentName)!!.text.toString())
        assertEquals(student.get("global_balance").asString, activity.findViewById<TextView>(R.id.studentTotalPoints)!!.text.toString())

        // the notes tab lists the teachers' notes about the student as the server keeps them, newest first
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        tabs.getTabAt(1)!!.select()
        settle(40)
        val notes = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/behaviors/${schoolserver.Seed.STUDENT_USER_ID}/notes", Journey.serverToken())
            .getAsJsonArray("notes").map { it.asJsonObject.get("note").asString }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvStudentPbisNotes)!!
        assertEquals(notes, Journey.rowsOf(list) { it.findViewById<TextView>(R.id.tv_note)!!.text.toString() })
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.wlpLoadingNotes)!!.visibility)

        // the activity log tab lists the student's points as the server logged them, newest first
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        settle(40)
        val logged = Journey.http("GET", "v2/behaviors/students/${schoolserver.Seed.STUDENT_USER_ID}/incentives", Journey.serverToken())
            .getAsJsonArray("incentives").map { it.asJsonObject.get("class_name").asString }
        val log = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvActivityLog)!!
        assertTrue(log.childCount > 0)
        (0 until log.childCount).forEach { assertTrue(log.getChildAt(it).findViewById<TextView>(R.id.timeStamp)!!.text.contains(logged[it])) }

        // the filter sheet's "only this class" leaves the class's points only, as the server filters them by the class's room
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.behavior_filter, 0)
        settle(20)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .first { it is com.branelor.selectionbottomdialog.SelectionBottomSheetDialog }.let { (it as androidx.fragment.app.DialogFragment).dialog!! }
        val options = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == activity.getString(R.string.show_ony_this_class) }.performClick()
        sheet.findViewById<android.view.View>(R.id.continue_selection_button)!!.performClick()
        settle(40)
        val room = schoolserver.ClassMaterials.rooms.getValue(schoolserver.Seed.CLASS_ID).substringAfterLast(':')
        val only = Journey.http("GET", "v2/behaviors/students/${schoolserver.Seed.STUDENT_USER_ID}/incentives?course_id=$room", Journey.serverToken())
            .getAsJsonArray("incentives").map { it.asJsonObject.get("class_name").asString }
        assertTrue(only.isNotEmpty() && only.size < logged.size)
        assertEquals(only.size, log.adapter!!.itemCount)
        (0 until log.childCount).forEach { assertTrue(log.getChildAt(it).findViewById<TextView>(R.id.timeStamp)!!.text.contains(only[it])) }

        // a note's detail opens from its row; the activity recreated by the system (a rotation) closes it, and the notes stay
        tabs.getTabAt(1)!!.select()
        settle(40)
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvStudentPbisNotes)!!.getChildAt(0).findViewById<android.view.View>(R.id.cv_pbis_note)!!.performClick()
        settle(20)
        fun shown(fm: androidx.fragment.app.FragmentManager): List<Any> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        assertTrue(shown(activity.supportFragmentManager).any { it is com.branelor.pbis.behavior.ui.NoteDetailBottomSheet })
        val recreated = Journey.started.recreate().get()
        settle(40)
        assertTrue(shown(recreated.supportFragmentManager).none { it is com.branelor.pbis.behavior.ui.NoteDetailBottomSheet })
        assertTrue(shown(recreated.supportFragmentManager).any { it is com.branelor.pbis.behavior.ui.StudentNotesFragment })
    }
}
