/*
 * Click listener bound to a LiveFeedFragment that asks the fragment's secondary view model to
 * refresh. Type selects a branch, but both branches make the same triggerRefresh call, so every
 * type value behaves alike.
 */
package app.livefeed;

import android.view.View;

import app.ui.NotificationsViewModel;

import com.branelor.media.livefeed.ui.LiveFeedFragment;

public final class LiveFeedClickListener implements View.OnClickListener {
    public final LiveFeedFragment fragId;
    public final int type;

    public LiveFeedClickListener(LiveFeedFragment liveFeedFragment0, int v) {
        super();
        this.type = v;
        this.fragId = liveFeedFragment0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        switch(this.type) {
            case 0: {
                this.fragId.getSecondaryViewModel().triggerRefresh();
                return;
            }
            default: {
                this.fragId.getSecondaryViewModel().triggerRefresh();
            }
        }
    }
}
