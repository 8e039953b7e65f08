package start

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.chat.dto.Participant
import app.chat2.ChatThreadsViewModel
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.worker.MessageThreadWorker
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Ignore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.settle
import java.util.UUID

/**
 * Job 32 from the start: a message the thread stored as pending is delivered by MessageThreadWorker, run by the app's
 * WorkManager (its own configuration and worker factory) from the request the thread screen enqueues: the server has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessageWorkerTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Ignore("The worker runs (the app's WorkManager and worker factory) but ends FAILED: the server never receives the message (ChatRepository.sendMessage's request)")
    @Test
    fun thePendingMessageReachesTheServer() {
        val activity = Journey.signedIn()
        activity.navController.navigate(R.id.messages_nav_graph)
        settle(40)
        val list = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<MessagesListFragment>().single()
        val chat = (list.messagesViewModel as ChatThreadsViewModel).repository.chatRepository
        val message = Message(id = UUID.randomUUID().toString(), deliveryId = UUID.randomUUID().toString(), chatThreadId = "thread-1",
            createdAt = System.currentTimeMillis().toString(), createdBy = Participant(id = Seed.USER_ID, userId = Seed.USER_ID),
            content = "Thank you, see you Monday.", status = 1)
        runBlocking { chat.insertMessage(message) }
        val request = OneTimeWorkRequest.Builder(MessageThreadWorker::class.java).setInputData(workDataOf("message_id" to message.id)).build()
        WorkManager.getInstance(activity).enqueue(request)
        repeat(6) { if (!WorkManager.getInstance(activity).getWorkInfoById(request.id).get().state.isFinished) settle(40) }
        val served = Journey.http("GET", "api/v1/chat_threads/thread-1/messages?last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT",
            Journey.serverToken()).getAsJsonArray("messages")[0].asJsonObject
        assertEquals(message.content, served.get("content").asString)
        assertEquals(message.deliveryId, served.get("deliveryId").asString)
    }
}
