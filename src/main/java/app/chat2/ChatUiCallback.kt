package app.chat2

import android.Manifest
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

// No-argument callbacks of several screens (the release build merged them into one class); [kind] tells which.
// 5: "not now" on the combined feed's OS notification permission card: the choice is kept, the card hides.
class ChatUiCallback(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            5 -> {
                (target as ValsaLinFragment).viewModel.permissions.putBoolean(Manifest.permission.POST_NOTIFICATIONS, true)
                (arg as PermissionEmbedded).visibility = android.view.View.GONE
            }
            else -> throw IllegalArgumentException("unknown callback $kind")
        }
    }
}
