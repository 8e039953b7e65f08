/*
 * Timer task that, when its timer fires, asks the view model to validate the message length at the
 * index given at creation. It runs on the timer's own thread rather than the UI thread.
 */
package app.chat2;

import java.util.TimerTask;

public final class DelayedScrollTask extends TimerTask {
    public final ChatThreadViewModel viewModel;

    public DelayedScrollTask(ChatThreadViewModel chatThreadViewModel, int index) {
        this.viewModel = chatThreadViewModel;
        this.index = index;
    }

    @Override
    public final void run() {
        ChatThreadViewModel chatThreadViewModel = viewModel;
        chatThreadViewModel.validateMessageLength(index);
    }


    public final int index;
}
