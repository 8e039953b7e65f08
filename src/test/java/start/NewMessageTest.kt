package start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 15 from the start: from the messages list the signed-in parent opens a new message, picks a teacher of the
 * class, and the first message written starts a thread with that teacher on the server. The list shows each thread's last time relative to now.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class NewMessageTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aNewThreadStartsWithTheTeacherPicked() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.MESSAGES)
        settle(20)
        val time = activity.findViewById<RecyclerView>(R.id.rv_messages)!!.getChildAt(0).findViewById<TextView>(R.id.tv_chat_time_ago)!!.text.toString()
        assertTrue(time, Regex("""\d+ \w+ ago|Yesterday|Today|[A-Z][a-z]{2} \d+""").matches(time)) // the last message's time, relative
        activity.findViewById<View>(R.id.btn_create_chat)!!.performClick()
        settle(40)
        assertEquals(R.id.participantClassSelectorFragment, activity.navController.currentDestination?.id)

        val token = Journey.serverToken()
        val teacher = Journey.http("GET", "v1/classes/${Seed.CLASS_ID}/teachers", token).getAsJsonArray("staff").first().asJsonObject
        fun threads() = Journey.http("GET", "api/v1/chat_threads?viewer_user_id=${Seed.USER_ID}&page_size=20", token).getAsJsonArray("chat_threads").map { it.asJsonObject }
        val before = threads().map { it.get("id").asString }
        val name = "${teacher.get("firstName").asString} ${teacher.get("lastName").asString}"
        // laid out as Compose's own test harness does before reading its nodes (the host draws no frames that would)
        fun nodes() = Journey.nodes(activity.window.decorView)
        var row = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == name }
        while (SemanticsActions.OnClick !in row.config) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        settle(10)
        // the send button, at the screen's foot
        nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(60)
        assertEquals(R.id.message_thread_fragment, activity.navController.currentDestination?.id)

        activity.findViewById<EditText>(R.id.messageEditText)!!.setText("Could we meet about Sam's reading?")
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        settle(60)
        val thread = threads().single { it.get("id").asString !in before }
        assertEquals(listOf(Seed.USER_ID, teacher.get("id").asString).sorted(),
            thread.getAsJsonArray("participants").map { it.asJsonObject.get("id").asString }.sorted())
        assertEquals("Could we meet about Sam's reading?", thread.getAsJsonObject("last_message_sent").get("content").asString)
    }
}
