package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Journey.openClassTab
import start.Journey.settle

/** Jobs 15 and 16 from the start: the signed-in parent's messages list shows the thread the server holds for the class, with its last message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessagesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theServersThreadIsListed() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.MESSAGES)
        settle(20)
        val token = Journey.serverToken()
        val thread = Journey.http("GET", "api/v1/chat_threads?viewer_user_id=${schoolserver.Seed.USER_ID}&page_size=20", token)
            .getAsJsonArray("chat_threads").single().asJsonObject
        val list = activity.findViewById<RecyclerView>(R.id.rv_messages)!!
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals(thread.getAsJsonObject("last_message_sent").get("content").asString,
            row.findViewById<TextView>(R.id.tv_chat_last_message)!!.text.toString())
    }

    /** Job 16: from the list the thread opens with the server's messages, the newest one in view; a text written and sent reaches
     *  the server, with its seen receipt, and so does a document attached from the attachments sheet. */
    @Test
    fun aThreadOpensAndSendsAText() {
        val activity = Journey.openFirstThread()
        assertEquals(R.id.message_thread_fragment, activity.navController.currentDestination?.id)
        val token = Journey.serverToken()
        val path = "api/v1/chat_threads/thread-1/messages?last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT"
        val served = Journey.http("GET", path, token).getAsJsonArray("messages").map { it.asJsonObject.get("content").asString }
        val shown = texts(activity.findViewById(R.id.rv_messages)!!)
        assertTrue("$shown", served.first() in shown)

        activity.findViewById<EditText>(R.id.messageEditText)!!.setText("Sam will bring his book on Monday.")
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val sending = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.let { rv -> // its row as soon as it shows, while it is sent
            (0 until 20).firstNotNullOf { _ -> rv.scrollToPosition(0); settle(1); (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { "Sam will bring his book on Monday." in texts(it) } }
        }
        assertEquals("0 minutes ago", sending.findViewById<TextView>(R.id.timestamp)!!.text.toString())
        settle(60)
        val sent = Journey.http("GET", path, token).getAsJsonArray("messages").map { it.asJsonObject.get("content").asString }
        assertEquals("Sam will bring his book on Monday.", sent.first())
        val list = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.apply { scrollToPosition(0) } // the newest
        settle(10)
        val marker = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.messageMarker) }.single { it.isShown }
        assertEquals(activity.getString(R.string.message_sent_chat), marker.contentDescription) // its receipt: sent, not yet seen

        // a document picked in the attachments sheet goes with the next message
        activity.findViewById<View>(R.id.btnaddAttachment)!!.performClick()
        settle(20)
        val thread = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = thread.childFragmentManager.fragments.first { it is AttachmentsBottomSheetDialog } as AttachmentsBottomSheetDialog
        sheet.dialog!!.findViewById<View>(R.id.b_document)!!.performClick()
        val slip = java.io.File(activity.cacheDir, "images/permission-slip.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 signed") }
        val picked = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", slip)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle(30)
        if (sheet.isAdded) sheet.dismiss()
        settle(10)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvDocumentsAttachments)!!.adapter!!.itemCount) // shown in the sender box
        activity.findViewById<EditText>(R.id.messageEditText)!!.setText("The permission slip, signed.")
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        settle(60)
        val last = Journey.http("GET", path, token).getAsJsonArray("messages")[0].asJsonObject
        assertEquals("The permission slip, signed.", last.get("content").asString)
        assertEquals("permission-slip.pdf", last.getAsJsonArray("attachments")[0].asJsonObject.get("fileName").asString)
    }

    /** Job 16: a photo sent to the thread shows in its message's row. */
    @Test
    fun aPhotoInTheThreadShows() {
        val activity = Journey.signedIn()
        val token = Journey.serverToken()
        val photo = Journey.http("POST", "v1/messages/attachments", token, """{"file_name":"field-trip.jpg","mime_type":"image/jpeg"}""")
        Journey.http("POST", "api/v1/chat_threads/thread-1/messages", token, """{"content":"","attachment_ids":["${photo.get("id").asString}"]}""")
        activity.openClassTab(ClassTabType.MESSAGES)
        settle(20)
        activity.findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0).performClick()
        settle(60)
        val list = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.apply { scrollToPosition(0) }
        settle(10)
        assertTrue(views(list).any { it.id == R.id.image_view_attachment && it.isShown })
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
}
