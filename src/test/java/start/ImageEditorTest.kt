package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.IntentCompat
import app.imageeditor.ImageEdit
import com.branelor.chippewahillsmi.R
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.Journey.settle

/**
 * Job 28 from the start: the attachments sheet's camera opens the image editor (the intent the sheet makes), which asks the
 * camera for a photo into its file; the photo taken is shown, described, and handed back with its description on Done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class, ImageEditorTest.NoGl::class], instrumentedPackages = [StartSettings.PACKAGE, "com.canhub.cropper"])
class ImageEditorTest {
    /** The host has no GL to ask for the largest texture: the cropper's answer on a device without one (its default size). */
    @Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
    class NoGl { @Implementation fun getMaxTextureSize(): Int = 2048 }

    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aPhotoTakenIsDescribedAndHandedBack() {
        val app = Journey.signedIn()
        // the attachments sheet's camera option (AttachmentLinkCallback 0 through ImagePickerIntentFactory)
        val open = Intent().setClassName(app, ImageEditorActivity::class.java.name).putExtra("hasMedia", false)
            .putExtra("multipleImages", false).putExtra("openCamera", true).putParcelableArrayListExtra("images", ArrayList<Uri>())
            .putExtra("maxImages", 1).putExtra("alt_description_required", true)
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, open).setup().visible().get()
        settle(10)
        val camera = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera writes its photo where the editor asked (the file its FileProvider address names: cache-path images/)
        val photo = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        java.io.File(editor.cacheDir, photo.path!!).outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF0B5394.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null)
        settle(30)

        val done = editor.findViewById<View>(R.id.btn_done_images)!!
        assertTrue(!done.isEnabled)
        editor.findViewById<EditText>(R.id.et_alt_text)!!.setText("The school bus at the stop")
        settle(5)
        assertTrue(done.isEnabled)
        done.performClick()
        settle(5)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val images = IntentCompat.getParcelableArrayListExtra(shadowOf(editor).resultIntent, "images", ImageEdit::class.java)!!
        assertEquals(listOf("The school bus at the stop"), images.map { it.imageDescription })
        assertTrue(images[0].imageFile!!.length() > 0)
    }
}
