package start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 27 from the start: on an assignment's submit screen, Add attachment opens the attachments sheet; its web link
 * option asks for the address, which the response then lists; turned in, the server keeps the link with the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class AttachLinkTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aWebLinkIsTurnedInWithTheAnswer() {
        val (activity, submit) = Journey.openAttachmentsSheet()
        (submit.childFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById<View>(R.id.b_link)!!.performClick()
        settle(20)
        val link = (submit.childFragmentManager.fragments.last() as DialogFragment).dialog!!
        link.findViewById<EditText>(R.id.tie_link)!!.setText("https://maps.example.org/our-street")
        link.findViewById<View>(R.id.b_add_link)!!.performClick()
        settle(30)
        assertEquals("https://maps.example.org/our-street",
            activity.findViewById<RecyclerView>(R.id.rv_attachments)!!.getChildAt(0).findViewById<TextView>(R.id.tv_file_name)!!.text.toString())
        activity.findViewById<View>(R.id.b_create)!!.performClick()
        settle(40)

        val assignment = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/streams?type=STREAM_TYPE_CLASSWORK", Journey.serverToken())
            .getAsJsonArray("streamObjects")[0].asJsonObject.getAsJsonObject("message")
        val history = Journey.http("GET", "v1/submissions/${assignment.getAsJsonObject("submission").get("arn").asString}/histories", Journey.serverToken())
            .getAsJsonArray("submissionHistories")
        val turnedIn = history.last().asJsonObject.getAsJsonObject("message").getAsJsonArray("attachments")
        assertEquals("https://maps.example.org/our-street", turnedIn.single().asJsonObject.get("url").asString)
    }
}
