/*
 * Writes the held bitmap to a new timestamped JPEG in the cache's images folder, which becomes the
 * view model's photo file. It then launches SetPhotoUriJob on the main dispatcher so the selected
 * edit takes that file's URI.
 */
package app.imageeditor

import android.graphics.Bitmap
import bitmap.BitmapHolder
import com.branelor.imageeditor.ImageEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

/** Encodes the bitmap at JPEG quality 85 into a new photo file, then runs
 *  [SetPhotoUriJob] on the main dispatcher to surface its `file://` URI. */
internal class SaveBitmapToFileJob(
    private val data: CoroutineScope,
    private val editorActivity: ImageEditorActivity,
    private val bitmapHolder: BitmapHolder,
) {
    operator fun invoke() {
        editorActivity.apply {
            viewModel.apply {
                // The timestamp gives each save its own file name.
                photoFile = createCacheFile(
                    editorActivity.applicationContext,
                    "photo${System.currentTimeMillis()}.jpg",
                )

                val bytes = ByteArrayOutputStream().run {
                    // When original is null, nothing is compressed, and an empty file is written.
                    bitmapHolder.original?.compress(Bitmap.CompressFormat.JPEG, 85, this)
                    toByteArray()
                }

                with(photoFile) {
                    // The file is written on the caller's thread.
                    FileOutputStream(this).run {
                        write(bytes)
                        flush()
                        close()
                    }

                    // applyPhotoUri sets LiveData values directly, which requires the main thread.
                    data.launch(editorActivity.dispatchers.main) { SetPhotoUriJob(editorActivity).invoke() }
                }
            }
        }
    }
}
