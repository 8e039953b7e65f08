package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/** Job 15 from the start: the signed-in parent's messages list shows the thread the server holds for the class, with its last message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessagesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theServersThreadIsListed() {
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
    }
}
