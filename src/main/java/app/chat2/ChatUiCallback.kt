package app.chat2

import android.Manifest
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

// No-argument callbacks of several screens (the release build merged them into one class); [kind] tells which.
// 0: the participant selector's send button: [target] (the screen's onSelect) gets the chosen class, ward and
//    participants' ids of the selector's state [arg].
// 5: "not now" on the combined feed's OS notification permission card: the choice is kept, the card hides.
class ChatUiCallback(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = arg as ParticipantClassSelectorState
                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Any?, Any?) -> Any?)(
                    state.selectedClassRoomId, state.selectedWardId, state.selectedParticipants.map { it as String }.toTypedArray(),
                )
            }
            5 -> {
                (target as ValsaLinFragment).viewModel.permissions.putBoolean(Manifest.permission.POST_NOTIFICATIONS, true)
                (arg as PermissionEmbedded).visibility = android.view.View.GONE
            }
            else -> throw IllegalArgumentException("unknown callback $kind")
        }
    }
}
