package start

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 16's report of a message from the start: the options sheet's Report opens the report screen, where a reason is
 * chosen and told; submitting it has the server flag the message with that reason, and the thread is shown again;
 * opened again, the thread shows the parent's flag on the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ReportMessageTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aMessageIsReportedWithAReasonFromTheReportScreen() {
        val activity = Journey.openFirstThread()
        val screens = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments }
        val list = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.apply { scrollToPosition(0) }
        settle(5)
        val teachers = (0 until list.childCount).map { list.getChildAt(it) }
            .single { "It shows. Please remind him to bring his library book on Monday." in texts(it) }
        teachers.findViewById<View>(R.id.card)!!.performClick()
        teachers.findViewById<View>(R.id.b_options)!!.performClick()
        settle(10)
        screens().filterIsInstance<MessagesThreadFragment>().single().childFragmentManager.fragments
            .filterIsInstance<MessageOptionsBottomSheetDialog>().single()
            .requireView().findViewById<View>(R.id.btn_report_message)!!.performClick()
        settle(20)
        val report = screens().filterIsInstance<ReportMessageFragment>().single().requireView()
        report.findViewById<RadioButton>(R.id.rb_bullyng)!!.performClick()
        settle(10)
        report.findViewById<EditText>(R.id.et_report)!!.setText("He called my son names.")
        settle(10)
        report.findViewById<View>(R.id.btn_submit_report)!!.apply { assertTrue(isEnabled) }.performClick()
        settle(30)

        val path = "api/v1/chat_threads/thread-1/messages?last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT"
        val reported = Journey.http("GET", path, Journey.serverToken()).getAsJsonArray("messages").map { it.asJsonObject }
            .single { it.get("content").asString.startsWith("It shows.") }
        assertTrue(reported.get("flagged").asBoolean)
        assertEquals("REASON_TYPE_BULLYING", reported.get("reportReasonType").asString)
        assertEquals("He called my son names.", reported.get("reportReason").asString)
        assertEquals(R.id.message_thread_fragment, activity.navController.currentDestination?.id)
        assertTrue(screens().single { it.isVisible } is MessagesThreadFragment)

        // back in the thread, the message reported by the parent shows its flag
        activity.onBackPressedDispatcher.onBackPressed()
        settle(20)
        activity.findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0).performClick()
        settle(60)
        val flagged = Journey.rowOf(activity.findViewById(R.id.rv_messages)!!) { "It shows. Please remind him to bring his library book on Monday." in texts(it) }!!
        assertEquals(View.VISIBLE, flagged.findViewById<View>(R.id.iv_flagged_icon)!!.visibility)
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
}
