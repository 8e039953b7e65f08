/*
 * No-argument callback bound to a LiveFeedFragment whose invoke picks an action by type. A type of
 * 0 clears the main view model's selection by passing null; any other value points the secondary
 * view model at NewsSection.TOP_HEADER.
 */
package app.livefeed;

import app.ui.NewsSection;
import app.ui.NotificationsViewModel;

import com.branelor.media.livefeed.ui.LiveFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveFeedAction implements Function0 {
    public final LiveFeedFragment fragId;
    public final int type;

    public LiveFeedAction(LiveFeedFragment liveFeedFragment0, int v) {
        this.type = v;
        this.fragId = liveFeedFragment0;
    }

    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0: {
                this.fragId.getViewModel().selectItem(null);
                return Unit.INSTANCE;
            }
            default: {
                ((NotificationsViewModel)this.fragId.getSecondaryViewModel()).setSource(NewsSection.TOP_HEADER);
                return Unit.INSTANCE;
            }
        }
    }
}
