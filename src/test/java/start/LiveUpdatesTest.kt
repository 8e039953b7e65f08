package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openClassTab
import start.Journey.settle

/** Job 16's live updates from the start: while the messages list is open, a message sent to its thread elsewhere reaches it over the chat socket. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class LiveUpdatesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aNewMessageShowsInTheOpenList() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.MESSAGES)
        settle(20)
        val token = Journey.serverToken()
        val thread = Journey.http("GET", "api/v1/chat_threads?viewer_user_id=${schoolserver.Seed.USER_ID}&page_size=20", token)
            .getAsJsonArray("chat_threads").single().asJsonObject.get("id").asString
        // the parent writes from another device: the server pushes the message to the class's subscribers
        Journey.http("POST", "api/v1/chat_threads/$thread/messages", token, """{"content":"See you at the library on Monday."}""")
        settle(60)
        val row = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0)
        assertEquals("See you at the library on Monday.", row.findViewById<TextView>(R.id.tv_chat_last_message)!!.text.toString())
    }
}
