package start

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.worker.MessageThreadWorker
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 16's failed message from the start: a text the server refuses shows as failed, and sending it again from the
 * failed message's sheet delivers it. (Reporting from the options sheet goes through the report screen: ReportMessageTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessageOptionsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private val path = "api/v1/chat_threads/thread-1/messages?last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT"

    @Test
    fun aFailedMessageIsSentAgain() {
        val activity = Journey.openFirstThread()
        val thread = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<MessagesThreadFragment>().single()
        val token = Journey.serverToken()
        StartSettings.server.refuseMessages = 1
        activity.findViewById<EditText>(R.id.messageEditText)!!.setText("Sam was ill today.")
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val work = WorkManager.getInstance(activity)
        repeat(20) { if (work.getWorkInfosByTag(MessageThreadWorker::class.java.name).get().none { it.state == WorkInfo.State.FAILED }) settle(20) }
        settle(20)
        val status = row(activity.findViewById(R.id.rv_messages)!!, "Sam was ill today.").findViewById<TextView>(R.id.tv_status)!!
        assertEquals(activity.getString(R.string.tap_to_send_again_label), status.text.toString())
        status.performClick()
        settle(10)
        thread.childFragmentManager.fragments.filterIsInstance<MessageFailedBottomSheetDialog>().single()
            .requireView().findViewById<View>(R.id.cv_resend)!!.performClick()
        repeat(20) { if (work.getWorkInfosByTag(MessageThreadWorker::class.java.name).get().none { it.state == WorkInfo.State.SUCCEEDED }) settle(20) }
        assertEquals("Sam was ill today.", Journey.http("GET", path, token).getAsJsonArray("messages")[0].asJsonObject.get("content").asString)
    }

    /** The row showing [text], the list scrolled to its newest message first, as a person looking for it would. */
    private fun row(list: RecyclerView, text: String): View {
        list.scrollToPosition(0)
        settle(5)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        return rows.singleOrNull { text in texts(it) } ?: throw AssertionError("$text not in ${rows.map { texts(it) }}")
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
}
