/*
 * Follows the view model's prompt-dismissed flow and recomputes the permission banner's visibility
 * for each value; collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.valsalin.ui

import app.binding.ListItemBinding
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FeedFlowCollector(binding: ListItemBinding, fragment: ValsaLinFragment) {
    fragment.viewModel.permissionPromptDismissed.collectLatest { dismissed ->
        PermissionVisibilityCoroutine(dismissed, binding, fragment)
    }
}
