package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R
import com.branelor.imageeditor.ChooseInputPhotoBottomSheetDialog
import com.branelor.imageeditor.ImageEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Journey.settle
import java.net.URL

/**
 * Job 27 from the start: on an assignment's submit screen, the attachments sheet's photo gallery hands the photo picked to the
 * image editor, whose photo source sheet picks another from the gallery; described, both are uploaded. The sheet's Google Drive
 * option adds a Drive link; turned in, the server keeps the two photos and the link with the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class, ImageEditorTest.NoGl::class], instrumentedPackages = [StartSettings.PACKAGE, "com.canhub.cropper"])
class AttachFromGalleryAndDriveTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    /** A photo of the device's gallery as the photo picker hands it over: a content address. */
    private fun galleryPhoto(context: Context, name: String): Uri {
        val file = java.io.File(context.cacheDir, "images/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF38761D.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    @Test
    fun galleryPhotosAndADriveLinkAreTurnedIn() {
        val (activity, submit) = Journey.openAttachmentsSheet()
        val sheet = submit.childFragmentManager.fragments.first { it is AttachmentsBottomSheetDialog } as AttachmentsBottomSheetDialog
        sheet.dialog!!.findViewById<View>(R.id.b_photo_gallery)!!.performClick()
        settle(20)
        // the image access notice, accepted; then the photo picker answers with a photo of the gallery
        (sheet.childFragmentManager.findFragmentByTag("PermissionDialog") as DialogFragment).dialog!!.findViewById<View>(android.R.id.button1)!!.performClick()
        settle(10)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto(activity, "playground.jpg")))
        settle(20)

        // the image editor opens with it; its thumbnails' empty place asks where the next photo comes from: the gallery
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, open).setup().visible().get()
        settle(20)
        editor.findViewById<EditText>(R.id.et_alt_text)!!.setText("The playground")
        settle(5)
        editor.findViewById<RecyclerView>(R.id.rv_images)!!.getChildAt(1).performClick()
        settle(10)
        (editor.supportFragmentManager.fragments.last() as ChooseInputPhotoBottomSheetDialog).dialog!!.findViewById<View>(R.id.openGallery)!!.performClick()
        settle(5)
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto(editor, "garden.jpg")))
        settle(30)
        editor.findViewById<EditText>(R.id.et_alt_text)!!.setText("The school garden")
        settle(5)
        editor.findViewById<View>(R.id.btn_done_images)!!.performClick()
        shadowOf(activity).receiveResult(open, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        settle(40)

        sheet.dialog!!.findViewById<View>(R.id.b_google_drive_link)!!.performClick()
        settle(20)
        val drive = (submit.childFragmentManager.fragments.last() as DialogFragment).dialog!!
        drive.findViewById<EditText>(R.id.tie_google_drive_link)!!.setText("https://drive.google.com/file/d/1sPr1ngF41r/view")
        drive.findViewById<View>(R.id.b_add_link)!!.performClick()
        settle(30)
        activity.findViewById<View>(R.id.b_create)!!.performClick()
        settle(40)

        val assignment = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/streams?type=STREAM_TYPE_CLASSWORK", Journey.serverToken())
            .getAsJsonArray("streamObjects")[0].asJsonObject.getAsJsonObject("message")
        val history = Journey.http("GET", "v1/submissions/${assignment.getAsJsonObject("submission").get("arn").asString}/histories", Journey.serverToken())
            .getAsJsonArray("submissionHistories")
        val turnedIn = history.last().asJsonObject.getAsJsonObject("message").getAsJsonArray("attachments").map { it.asJsonObject }
        assertEquals(setOf("playground.jpg" to "image/jpeg", "garden.jpg" to "image/jpeg", "https://drive.google.com/file/d/1sPr1ngF41r/view" to "link"),
            turnedIn.map { it.get("fileName").asString to it.get("mimeType").asString }.toSet())
        // the photos' contents are on the server
        assertTrue(turnedIn.filter { it.get("mimeType").asString == "image/jpeg" }.all { BitmapFactory.decodeStream(URL(it.get("url").asString).openStream()) != null })
    }
}
