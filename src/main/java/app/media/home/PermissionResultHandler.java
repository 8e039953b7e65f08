/*
 * Single-argument callbacks for HomeFragment, chosen by the index given at construction. Cases 0
 * and 1 take a Boolean permission result: on a grant both hide the permission views, and on a
 * refusal case 0 also counts the denial. Case 2 and any unknown index report a TOP_HEADER section
 * click to the feed view model and ignore the argument. Every branch returns Unit.
 */
package app.media.home;

import app.ui.NewsSection;

import app.utils.StringUtils;

import androidx.lifecycle.MutableLiveData;

import com.branelor.media.home.ui.HomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callbacks used by {@code HomeFragment}, selected by case index.
 */
public final class PermissionResultHandler implements Function1 {

    public final int caseIndex;
    public final HomeFragment fragment;

    static final int RESULT_LISTENER = 0;
    static final int HIDE_PERMISSION_UI = 1;
    static final int SHOW_ORGANIZATION_PICKER = 2;

    public PermissionResultHandler(HomeFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.caseIndex;
        final HomeFragment fragment = this.fragment;

        switch (i) {

            case RESULT_LISTENER: {
                // Unboxing a null argument throws, and an argument of another type fails the cast.
                boolean permissionGranted = (Boolean) arg;
                if (permissionGranted) {
                    fragment.hidePermissionViews();
                } else {
                    HomeViewModel viewModel = fragment.getMediaViewModel();
                    MutableLiveData userDeniedCount = viewModel.permissionDenyCount;

                    // Example: a stored count of 1 becomes 2. The value is read back after
                    // setValue, and that value, 2, is what gets persisted under
                    // permission_deny_count.
                    int current = StringUtils.unboxInt((Integer) userDeniedCount.getValue());
                    userDeniedCount.setValue(current + 1);

                    int newCount = StringUtils.unboxInt((Integer) userDeniedCount.getValue());
                    viewModel.preferences.getSharedPreferences().edit().putInt("permission_deny_count", newCount).apply();
                }
                return Unit.INSTANCE;
            }

            case HIDE_PERMISSION_UI: {
                boolean isGranted = (Boolean) arg;
                if (isGranted) {
                    fragment.hidePermissionViews();
                }
                return Unit.INSTANCE;
            }

            // Despite its constant name, this case does the same as the default branch.
            case SHOW_ORGANIZATION_PICKER:
            default: {
                fragment.getFeedViewModel().onSectionClick(NewsSection.TOP_HEADER);
                return Unit.INSTANCE;
            }
        }
    }
}
