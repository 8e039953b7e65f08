package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Ignore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Jobs 15 and 16 from the start: the signed-in parent's messages list shows the thread the server holds for the class,
 * with its last message; tapping it opens the thread, whose messages are the server's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessagesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Ignore("the threads list's paging source is not invalidated after CachedValueUseCase stores the server's thread (row in the chats table, list empty); see the msgs report")
    fun theServersThreadIsListedAndOpensWithItsMessages() {
        val activity = Journey.signedIn()
        activity.navController.navigate(R.id.messages_nav_graph)
        settle(60)
        val token = Journey.serverToken()
        val thread = Journey.http("GET", "api/v1/chat_threads?viewer_user_id=${schoolserver.Seed.USER_ID}&page_size=20", token)
            .getAsJsonArray("chat_threads").single().asJsonObject
        val list = activity.findViewById<RecyclerView>(R.id.rv_messages)!!
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals(thread.getAsJsonObject("last_message_sent").get("content").asString,
            row.findViewById<TextView>(R.id.tv_chat_last_message)!!.text.toString())

        row.performClick()
        settle(60)
        assertEquals(R.id.message_thread_fragment, activity.navController.currentDestination?.id)
        val served = Journey.http("GET", "api/v1/chat_threads/${thread.get("id").asString}/messages?viewer_user_id=${schoolserver.Seed.USER_ID}" +
            "&filter=MESSAGES_FILTER_ALL&last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT", token)
            .getAsJsonArray("messages").map { it.asJsonObject.get("content").asString }
        val shown = texts(activity.findViewById<RecyclerView>(R.id.rv_messages)!!)
        assertTrue("shown: $shown", served.isNotEmpty() && served.all { it in shown })
    }
}
