package app.media.pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.NewsSection;

import app.ui.NotificationsViewModel;

import com.branelor.media.pages.ui.PagesFragment;

/**
 * Callbacks passed to the pages screen: kind 0 triggers a refresh of the fragment's
 * view model, any other kind sets its source to {@link NewsSection#TOP_HEADER}.
 */
public final class PagesFragmentCallback implements Function0 {
    public final int kind;
    public final PagesFragment fragment;

    public PagesFragmentCallback(PagesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The view model is read on each call, so the callback follows whatever fragment.viewModel
     * yields at that moment.
     */
    @Override
    public final Object invoke() {
        // Any kind other than 0, including negatives, sets the source instead of refreshing.
        switch (kind) {
            case 0:
                ((NotificationsViewModel) this.fragment.viewModel.getValue()).triggerRefresh();
                return Unit.INSTANCE;
            default:
                ((NotificationsViewModel) this.fragment.viewModel.getValue()).setSource(NewsSection.TOP_HEADER);
                return Unit.INSTANCE;
        }
    }
}
