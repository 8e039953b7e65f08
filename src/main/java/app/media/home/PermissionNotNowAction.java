/*
 * Zero-argument callbacks for HomeFragment, chosen by the index given at construction. Cases 0 to
 * 2 hide both embedded notification permission cards and persist a flag about the user's choice,
 * each in a slightly different way. Any other index, such as the 3 that ToolbarSubtitleCollector
 * passes, reports a TOP_HEADER section click. Each branch returns Unit.
 */
package app.media.home;

import com.branelor.chippewahillsmi.databinding.HomeFragmentBinding;

import app.ui.NewsSection;

import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.media.home.ui.HomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks used by HomeFragment, selected by case index.
 * Cases 0 to 2 hide the embedded permission cards and record the user's
 * choice; any other index reports a click on the top header.
 */
public final class PermissionNotNowAction implements Function0 {

    public final int caseIndex;
    public final HomeFragment fragment;

    public PermissionNotNowAction(HomeFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Hides both cards, tells the feed view model that the permission was dismissed, then
            // stores not_now_notifications as true.
            case 0: {
                HomeFragment fragment = this.fragment;
                HomeFragmentBinding binding = fragment.binding;
                // The binding can be null, for example when no view is attached. Hiding is then
                // skipped, but the preference below is still written.
                if (binding != null) {
                    PermissionEmbedded embeddedPermissionCard = (PermissionEmbedded) binding.notificationPermission;
                    // 8 is View.GONE, so the card also gives up its layout space.
                    embeddedPermissionCard.setVisibility(8);
                }
                HomeFragmentBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    PermissionEmbedded embeddedPermissionCard2 = (PermissionEmbedded) binding2.notificationPermissionFallback;
                    embeddedPermissionCard2.setVisibility(8);
                }
                fragment.getFeedViewModel().onPermissionDismissed();
                fragment.getMediaViewModel().settings.putBoolean("not_now_notifications", true);
                return Unit.INSTANCE;
            }

            // Same as case 0 except that the feed view model is not notified; only the card
            // visibility and not_now_notifications change.
            case 1: {
                HomeFragment fragment = this.fragment;
                HomeFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    PermissionEmbedded embeddedPermissionCard = (PermissionEmbedded) binding.notificationPermission;
                    embeddedPermissionCard.setVisibility(8);
                }
                HomeFragmentBinding binding2 = this.fragment.binding;
                if (binding2 != null) {
                    PermissionEmbedded embeddedPermissionCard2 = (PermissionEmbedded) binding2.notificationPermissionFallback;
                    embeddedPermissionCard2.setVisibility(8);
                }
                HomeViewModel viewModel = this.fragment.getMediaViewModel();
                viewModel.settings.putBoolean("not_now_notifications", true);
                return Unit.INSTANCE;
            }

            // Stores true under the POST_NOTIFICATIONS permission key, then increments the view
            // model's notNowClickCount and persists it. For example, a count of 2 becomes 3 both
            // in memory and under click_not_now_count.
            case 2: {
                HomeFragment fragment = this.fragment;
                fragment.getMediaViewModel().settings.putBoolean("android.permission.POST_NOTIFICATIONS", true);
                HomeViewModel viewModel = fragment.getMediaViewModel();
                int clickCount = ++viewModel.notNowClickCount;
                // apply writes to SharedPreferences asynchronously, so the in-memory counter is
                // updated before the stored value.
                viewModel.preferences.getSharedPreferences().edit().putInt("click_not_now_count", clickCount).apply();
                HomeFragmentBinding binding = this.fragment.binding;
                if (binding != null) {
                    PermissionEmbedded embeddedPermissionCard = (PermissionEmbedded) binding.notificationPermission;
                    embeddedPermissionCard.setVisibility(8);
                }
                HomeFragmentBinding binding2 = this.fragment.binding;
                if (binding2 != null) {
                    PermissionEmbedded embeddedPermissionCard2 = (PermissionEmbedded) binding2.notificationPermissionFallback;
                    embeddedPermissionCard2.setVisibility(8);
                }
                return Unit.INSTANCE;
            }

            default:
                this.fragment.getFeedViewModel().onSectionClick(NewsSection.TOP_HEADER);
                return Unit.INSTANCE;
        }
    }
}
