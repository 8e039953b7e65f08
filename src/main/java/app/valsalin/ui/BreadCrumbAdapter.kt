package app.valsalin.ui

import androidx.navigation.fragment.findNavController
import app.binding.ListItemBinding
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

// The combined feed's "personalize notifications" card (PermissionSetupCoroutine): 0 accept (the settings, where
// the notification groups are picked), 1 "not now" (kept, the card hides).
class BreadCrumbAdapter(
    private val binding: ListItemBinding,
    private val fragment: ValsaLinFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.permissions.putBoolean("not_now_notifications", kind != 0)
        (binding.attachmentData as PermissionEmbedded).visibility = android.view.View.GONE
        if (kind == 0) fragment.findNavController().navigate(R.id.settings_nav_graph)
    }
}
