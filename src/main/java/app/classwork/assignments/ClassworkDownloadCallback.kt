/*
 * Serves the classwork fragment as a callback of two kinds. Kind 0 keeps the attachments to
 * download and launches the storage permission request; any other kind reloads the paged list.
 */
package app.classwork.assignments

import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.classwork.ui.ClassworkListFragment
import app.schedule.ClassInfo

// kind 0 stores the attachments and asks for storage permission, any other kind refreshes the list
public class ClassworkDownloadCallback(private val fragment: ClassworkListFragment, private val kind: Int) : (Any) -> Unit {
    public override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val attachments = value as List<AttachmentUI>
                // Clearing first means only the latest batch stays in fragment.items.
                fragment.items.clear()
                fragment.items.addAll(attachments)
                fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            else -> {
                value as ClassInfo
                // Invalidating the current paging source makes the pager reload, and with no
                // source nothing happens; the cast above throws for anything but a ClassInfo.
                val source = fragment.viewModel.pager.source
                if (source != null) {
                    source.invalidate()
                }
            }
        }
    }
}
