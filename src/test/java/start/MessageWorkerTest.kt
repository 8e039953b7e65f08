package start

import android.view.View
import android.widget.EditText
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.chat.dto.Participant
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.worker.MessageThreadWorker
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.settle
import java.util.UUID

/**
 * Job 32 from the start: with a thread open (subscribed on the chat socket), the text sent there is delivered by
 * MessageThreadWorker, and a message stored as sending is delivered by AssignmentMessageThreadWorker (the request
 * ViewAssignmentFragment makes: "message_id"), each run by the app's WorkManager and worker factory, each ending
 * SUCCEEDED once the socket hands the reader's own message back; the server has both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MessageWorkerTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun bothWorkersDeliverTheirMessage() {
        val activity = Journey.openFirstThread()
        activity.findViewById<EditText>(R.id.messageEditText)!!.setText("Sam will bring his book on Monday.")
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val work = WorkManager.getInstance(activity)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(work, MessageThreadWorker::class.java.name))

        val thread = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<MessagesThreadFragment>().single()
        val id = UUID.randomUUID().toString()
        val message = Message(id = id, deliveryId = id, chatThreadId = "thread-1", createdAt = System.currentTimeMillis().toString(),
            createdBy = Participant(id = Seed.USER_ID, userId = Seed.USER_ID), content = "The reading log is done.", status = 1)
        runBlocking { thread.viewModel.messagesThreadRepository.insertMessage(message) }
        work.enqueue(OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>().setInputData(workDataOf("message_id" to id)).build())
        assertEquals(WorkInfo.State.SUCCEEDED, finished(work, AssignmentMessageThreadWorker::class.java.name))

        val served = Journey.http("GET", "api/v1/chat_threads/thread-1/messages?last_message_read_at_strategy=IGNORE_LAST_MESSAGE_READ_AT",
            Journey.serverToken()).getAsJsonArray("messages").map { it.asJsonObject.get("content").asString }
        assertEquals(listOf("The reading log is done.", "Sam will bring his book on Monday."), served.take(2))
    }

    private fun finished(work: WorkManager, tag: String): WorkInfo.State? {
        repeat(15) { work.getWorkInfosByTag(tag).get().singleOrNull()?.state?.takeIf { it.isFinished }?.let { return it }; settle(20) }
        return work.getWorkInfosByTag(tag).get().singleOrNull()?.state
    }
}
