/*
 * Reads only the first emission of notification groups. If none is checked, it turns the banner
 * into a prompt to personalize notifications: it sets title, subtitle and button texts, makes the
 * banner visible, and wires accept and cancel to BreadCrumbAdapter kinds 0 and 1.
 */
package app.valsalin.ui

import androidx.core.content.ContextCompat
import app.binding.ListItemBinding
import app.serialization.ResultUtils
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.flow.first

suspend fun PermissionSetupCoroutine(fragment: ValsaLinFragment, embedded: PermissionEmbedded, binding: ListItemBinding) {
    val groups = fragment.viewModel.getNotificationGroupsUseCase.observeNotificationGroups().first()
    // An empty group list also counts as none checked, so the prompt is shown.
    if (!groups.any { it.isChecked }) {
        embedded.setTitleText(fragment.getString(R.string.personalize_notifications_title_text))
        embedded.setSubtitleText(fragment.getString(R.string.select_notifications_text))
        embedded.setAcceptButton(fragment.getString(R.string.personalize_notifications_text))
        embedded.visibility = 0
        // Once not_now_notifications is stored true, a small dialog is used with the inverse of
        // the POST_NOTIFICATIONS flag; otherwise the large pick-notifications image is shown.
        if (fragment.viewModel.permissions.getBoolean("not_now_notifications")) {
            embedded.setSmallDialog(!fragment.viewModel.permissions.getBoolean("android.permission.POST_NOTIFICATIONS"))
        } else {
            embedded.setLargeDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.pick_notifications))
        }
        embedded.setOnAcceptClickListener(BreadCrumbAdapter(binding, fragment, 0))
        embedded.setOnCancelClickListener(BreadCrumbAdapter(binding, fragment, 1))
    }
}
