package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 17 from the start: a group thread's info lists its members as the server has them, the signed-in parent left out;
 * a thread's info opens the thread's attachments, listed as the server has them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ThreadInfoTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    /** The open thread's info, from its toolbar's more item. */
    private fun MainActivity.openInfo() {
        findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.moreItem, 0)
        settle(60)
    }

    @Test
    fun aGroupThreadsMembersAreListed() {
        val activity = Journey.signedIn()
        val token = Journey.serverToken()
        // a group thread of the parent with the class's teacher and a staff member, created on the server
        val thread = Journey.http("POST", "api/v1/chat_threads", token, "title=Field+trip&participant_ids[]=301&participant_ids[]=302")
        val threadId = thread.get("id").asString
        activity.openClassTab(ClassTabType.MESSAGES)
        settle(20)
        val threads = activity.findViewById<RecyclerView>(R.id.rv_messages)!!
        (0 until threads.childCount).map { threads.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_chat_title)!!.text.contains("Field trip") }.performClick()
        settle(60)
        activity.openInfo()
        val served = Journey.http("GET", "api/v1/chat_threads/$threadId?viewer_user_id=${Seed.USER_ID}", token).getAsJsonArray("participants")
            .map { it.asJsonObject }.filter { it.get("userId").asString != Seed.USER_ID }
            .map { it.get("firstName").asString + " " + it.get("lastName").asString }
        val list = activity.findViewById<RecyclerView>(R.id.rv_members)!!
        assertEquals(served, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        assertEquals(activity.getString(R.string.thread_participants, served.size),
            activity.findViewById<TextView>(R.id.participants_count)!!.text.toString())
    }

    @Test
    fun aThreadsAttachmentsAreListed() {
        val activity = Journey.openFirstThread()
        activity.findViewById<View>(R.id.tv_header)!!.performClick() // the thread's info, from its header
        settle(60)
        activity.findViewById<TextView>(R.id.tv_see_all_attachments)!!.performClick()
        settle(60)
        assertEquals(R.id.messagesThreadAttachmentsFragment, activity.navController.currentDestination?.id)
        val served = Journey.http("GET", "api/v1/chat_threads/thread-1/messages?filter=MESSAGES_FILTER_ATTACHMENTS" +
            "&last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT", Journey.serverToken()).getAsJsonArray("messages")
            .flatMap { m -> m.asJsonObject.getAsJsonArray("attachments").map { it.asJsonObject.get("fileName").asString } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_attachments)!!
        assertEquals(listOf("reading-test.pdf"), served)
        assertEquals(served, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_file_name)!!.text.toString() })
    }
}
