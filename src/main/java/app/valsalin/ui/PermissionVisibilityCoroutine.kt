/*
 * Sets the permission banner to GONE (8) when notifications are enabled, when the current school
 * has the home screen enabled, or when visible is true; otherwise it sets it to VISIBLE (0).
 */
package app.valsalin.ui

import androidx.core.app.NotificationManagerCompat as BottomSheetBehavior2
import app.binding.ListItemBinding
import app.util.BooleanUtils
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

suspend fun PermissionVisibilityCoroutine(visible: Boolean, binding: ListItemBinding, fragment: ValsaLinFragment) {
    (binding.attachmentData as PermissionEmbedded).visibility = if (fragment.requireActivity().let(BottomSheetBehavior2::from).areNotificationsEnabled() || BooleanUtils.isTrue(fragment.viewModel.currentSchool.value?.settings?.isHomeScreenEnabled)) {
        8
    } else if (visible) {
        8
    } else {
        0
    }
}
