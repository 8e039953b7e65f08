/*
 * Handles the attachment viewer's download menu item. A tap on the download item asks for the
 * write-storage permission through the fragment's permission launcher. The result comes back to
 * onActivityResult, which downloads the view model's current attachment into the fragment's
 * activity.
 */
package app.attachments

import android.Manifest
import android.os.Build
import android.view.MenuItem
import app.auth.countryselector.AppUtils
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.chippewahillsmi.R
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as MenuItemClickListener

class AttachmentMenuHandler(
    val fragment: AttachmentViewerFragment
) : ResultCallback<Boolean>, MenuItemClickListener {

    override fun onActivityResult(granted: Boolean) {
        // The storage permission is only required up to Android 9
        if (granted || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // If the attachment flow still holds null, nothing is downloaded.
            val currentAttachment = fragment.viewModel.attachment.value ?: return

            AppUtils.downloadAttachment(currentAttachment, fragment.requireActivity())
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download -> {
                fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        // Returns true for every item, so each click counts as handled, even for ids other than
        // download.
        return true
    }

}
