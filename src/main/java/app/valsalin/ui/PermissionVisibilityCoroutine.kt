package app.valsalin.ui

import app.binding.ListItemBinding
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

suspend fun PermissionVisibilityCoroutine(visible: Boolean, binding: ListItemBinding, fragment: ValsaLinFragment) {
    (binding.attachmentData as PermissionEmbedded).visibility = if (fragment.requireActivity().let(BottomSheetBehavior2::from).notificationsEnabled() || BooleanUtils.isTrue(fragment.viewModel.currentSchool.value?.settings?.enabled)) {
        8
    } else if (visible) {
        8
    } else {
        0
    }
}
