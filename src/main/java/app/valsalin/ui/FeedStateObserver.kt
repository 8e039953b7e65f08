/*
 * Observes a School value and applies it to the feed screen. The two public constructors differ
 * only in argument order: binding-first selects kind 0 and fragment-first selects kind 1. Kind 0
 * sets the toolbar subtitle and decides how the notification-permission banner looks. Kind 1 sets
 * up the combined-feed filters and starts the paging and load-state collectors. All coroutines run
 * in the view lifecycle scope, so they stop when the view is destroyed.
 */
package app.valsalin.ui

import androidx.lifecycle.lifecycleScope
import androidx.core.app.NotificationManagerCompat as BottomSheetBehavior2
import app.binding.ListItemBinding
import app.chat.model.NamedValue
import app.chat2.ChatUiCallback
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.launch
import school.FeedSectionType
import school.School

class FeedStateObserver : Function1<Any?, Unit> {
    private val kind: Int
    private val fragment: ValsaLinFragment
    private val binding: ListItemBinding

    /**
     * The binding-first order selects kind 0, which handles the toolbar and permission banner.
     */
    constructor(binding: ListItemBinding, fragment: ValsaLinFragment) : this(0, fragment, binding)

    /**
     * The fragment-first order selects kind 1, which sets up the combined-feed section.
     */
    constructor(fragment: ValsaLinFragment, binding: ListItemBinding) : this(1, fragment, binding)

    private constructor(kind: Int, fragment: ValsaLinFragment, binding: ListItemBinding) {
        this.kind = kind
        this.fragment = fragment
        this.binding = binding
    }

    override fun invoke(value: Any?) {
        // Any value that is not a School throws ClassCastException before either branch runs.
        val school = value as School
        when (kind) {
            0 -> {
                (binding.timestampView as SectionMaterialToolbar).apply {
                    setSubtitle(school.name)
                    setOnSubtitleClickListener(FeedActionCallback(fragment, 1))
                }
                (binding.attachmentData as PermissionEmbedded).apply {
                    // The banner starts hidden and stays hidden when the school has the home
                    // screen enabled.
                    visibility = 8
                    if (!school.settings.isHomeScreenEnabled) {
                        // sheetHidden is true when notifications are enabled for the app; then the
                        // banner stays GONE (8), otherwise it becomes VISIBLE (0).
                        val sheetHidden = fragment.requireActivity().let(BottomSheetBehavior2::from).areNotificationsEnabled()
                        visibility = if (sheetHidden) 8 else 0
                        // The small-dialog flag is set only while the banner is shown, from the
                        // stored POST_NOTIFICATIONS value.
                        if (this.visibility == 0) {
                            setSmallDialog(fragment.viewModel.permissions.getBoolean("android.permission.POST_NOTIFICATIONS"))
                        }
                        // With notifications on, the coroutine may re-show the banner as a
                        // personalize-groups prompt; with them off, accept requests permission
                        // through kind 2.
                        if (sheetHidden) {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PermissionSetupCoroutine(fragment, this@apply, binding)
                            }
                        } else {
                            setOnAcceptClickListener(FeedActionCallback(fragment, 2))
                            setOnCancelClickListener(ChatUiCallback(5, fragment, this@apply))
                        }
                        // Runs in both cases, so later dismissals can still hide or show the
                        // banner.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            FeedFlowCollector(binding, fragment)
                        }
                    }
                }
            }
            else -> {
                // Only the first combined-feed section is used; if there is none, no event is sent
                // and no collectors start.
                school.sections.firstOrNull { it.type == FeedSectionType.COMBINED_FEED }?.let { section ->
                    fragment.viewModel.sendSectionViewedEvent(school.id)
                    // The filters are replaced and the selection is cleared before collection
                    // begins, so the first page loads unfiltered.
                    fragment.viewModel.filters.value = section.filters.map { NamedValue(it.name, it.id) }
                    fragment.viewModel.selectedFilter.value = null
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // PagingFlowCollector returns a value that is invoked with the launched
                        // coroutine's scope.
                        PagingFlowCollector(fragment)(this)
                    }
                    fragment.viewLifecycleOwner.lifecycleScope.launch { LoadStateCollector(fragment, binding)(this) }
                }
            }
        }
    }
}
